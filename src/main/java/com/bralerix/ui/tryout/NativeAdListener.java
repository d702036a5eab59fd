package com.bralerix.ui.tryout;

/** A screen's listener on a loaded ad (AdInstance.removeListener). */
public class NativeAdListener {
}
