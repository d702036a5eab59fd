package com.bralerix.data.model;

import ads.AdInstance;

/** A list row holding a loaded native ad. */
public final class NativeAdItem extends Item {
    private final AdInstance ad;

    public NativeAdItem(AdInstance ad) {
        this.ad = ad;
    }

    public final AdInstance getAd() {
        return ad;
    }
}
