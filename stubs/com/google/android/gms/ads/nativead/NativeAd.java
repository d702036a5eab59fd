// Stand-in (stubs/) for the Google Mobile Ads SDK, which ads are not rebuilt from; see the class comment.
package com.google.android.gms.ads.nativead;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in ad source (ad networks are not rebuilt): every load is answered at once with a plain ad
 * (headline, body, call to action, placeholder icon); show(Activity) is a plain full-screen ad that closes.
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

    /** Full-screen stand-in ad: headline, body and a close button (id android.R.id.closeButton). */
    public Dialog show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(getHeadline() + "\n" + getBody());
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
