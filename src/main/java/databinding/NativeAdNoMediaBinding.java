/*
 * Holds typed references to a native ad layout without media: the icon, title, body and
 * call-to-action views. rootView and adView are separate fields of the same type; getRoot returns
 * rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/** Binding of native_ad_without_media (its root is also the ad view). */
public final class NativeAdNoMediaBinding implements ViewBinding {
    public final NativeAdView rootView;
    public final NativeAdView adView;
    public final TextView bodyTV;
    public final TextView ctaTV;
    public final ImageView iconIV;
    public final TextView titleTV;

    /**
     * bodyTV, ctaTV and titleTV share a type, so passing them out of order compiles but binds the
     * wrong text views.
     */
    public NativeAdNoMediaBinding(NativeAdView rootView, NativeAdView adView, TextView bodyTV, TextView ctaTV, ImageView iconIV, TextView titleTV) {
        this.rootView = rootView;
        this.adView = adView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
