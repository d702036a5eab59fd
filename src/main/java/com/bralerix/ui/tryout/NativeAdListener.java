package com.bralerix.ui.tryout;

/** A screen's listener on a loaded ad (AdInstance.addListener/removeListener). */
public class NativeAdListener {
}
