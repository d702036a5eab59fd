/*
 * AdViewBinder for native ads without a media view. createViewHolder inflates
 * native_ad_without_media and requires its body, call-to-action, icon and title views, then wraps
 * them in a NativeAdNoMediaViewHolder. It requests center-crop scaling, and its show, hide and
 * release callbacks have empty bodies.
 */
package nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.golden.dollar.drops.R;

import databinding.NativeAdNoMediaBinding;
import android.view.LayoutInflater;

public final class NativeAdNoMediaBinder implements adviews.AdViewBinder {

    @Override
    public final adviews.AdViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_ad_without_media, viewGroup, false);
        // The inflated root must itself be a NativeAdView; it is passed to the binding twice, as
        // both root and ad view.
        NativeAdView nativeAdView = (NativeAdView) view;
        // Lookup order is bodyTV, ctaTV, iconIV, titleTV; missingId follows it, so the error names
        // the first id missing.
        int missingId = R.id.bodyTV;
        TextView textView = ViewBindings.findChildViewById(view, R.id.bodyTV);
        if (textView != null) {
            missingId = R.id.ctaTV;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.ctaTV);
            if (textView2 != null) {
                missingId = R.id.iconIV;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.iconIV);
                if (imageView != null) {
                    missingId = R.id.titleTV;
                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.titleTV);
                    if (textView3 != null) {
                        return new NativeAdNoMediaViewHolder(new NativeAdNoMediaBinding(nativeAdView, nativeAdView, textView, textView2, imageView, textView3));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final ImageView.ScaleType getScaleType() {
        // CENTER_CROP scales the image to fill its bounds and crops what overflows.
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public final void onAppear() {
    }

    @Override
    public final void onDisappear() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onShow() {
    }
}
