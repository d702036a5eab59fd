// Stand-in (stubs/) for the Google Mobile Ads SDK, which ads are not rebuilt from; see the class comment.
package com.google.android.gms.ads.nativead;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdActivity;

/**
 * Stand-in ad source (ad networks are not rebuilt): every load is answered at once with a plain ad
 * (headline, body, call to action, placeholder icon); show(Activity) opens a plain full-screen ad that closes.
 */
public class NativeAd {
    private final String slot;

    private NativeAd(String slot) {
        this.slot = slot;
    }

    public static NativeAd load(String slot) {
        return new NativeAd(slot);
    }

    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "A stand-in ad for the " + slot + " slot";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Drawable getIcon() {
        return new ColorDrawable(Color.rgb(255, 152, 0));
    }

    /** Full-screen stand-in ad: starts the stand-in AdActivity with the ad's texts. */
    public void show(Activity activity) {
        activity.startActivity(new Intent(activity, AdActivity.class)
                .putExtra(Intent.EXTRA_TEXT, getHeadline() + "\n" + getBody() + "\n" + getCallToAction()));
    }
}
