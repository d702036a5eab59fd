// Stand-in (stubs/) for the Google Mobile Ads SDK, which ads are not rebuilt from; see the class comment.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the Google Mobile Ads MediaView (in no served SDK version): a plain view. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
