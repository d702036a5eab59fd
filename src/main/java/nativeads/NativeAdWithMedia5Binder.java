/*
 * AdViewBinder that inflates native_ad_with_media5 into a NativeAdWithMedia5ViewHolder. Before
 * building the binding it checks for nine child ids in a fixed order and throws on the first one
 * missing. It asks for center-crop scaling, and its lifecycle callbacks have empty bodies. Apart
 * from the layout and holder classes, it matches NativeAdWithMedia6Binder.
 */
package nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.golden.dollar.drops.R;

import databinding.NativeAdWithMedia5Binding;
import android.view.LayoutInflater;

public final class NativeAdWithMedia5Binder implements adviews.AdViewBinder {

    @Override
    public final adviews.AdViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_ad_with_media5, viewGroup, false);
        // missingId follows the order ad_button, adChoice, ad_desc, ad_icon, ad_title, container,
        // mediaGroup, media_view, rlAd. adChoice, mediaGroup and rlAd are only checked for
        // presence and are not stored in the binding.
        int missingId = R.id.ad_button;
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, R.id.ad_button);
        if (appCompatButton != null) {
            missingId = R.id.adChoice;
            if (ViewBindings.findChildViewById(view, R.id.adChoice) != null) {
                missingId = R.id.ad_desc;
                AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.ad_desc);
                if (appCompatTextView != null) {
                    missingId = R.id.ad_icon;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.ad_icon);
                    if (appCompatImageView != null) {
                        // The root is cast to CardView only after the first four children are
                        // found. A root of another type throws ClassCastException here, not the
                        // missing-view exception.
                        CardView cardView = (CardView) view;
                        missingId = R.id.ad_title;
                        AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, R.id.ad_title);
                        if (appCompatTextView2 != null) {
                            missingId = R.id.container;
                            // The NativeAdView is a child with id container, not the root as in
                            // the no-media layout.
                            NativeAdView nativeAdView = ViewBindings.findChildViewById(view, R.id.container);
                            if (nativeAdView != null) {
                                missingId = R.id.mediaGroup;
                                if (ViewBindings.findChildViewById(view, R.id.mediaGroup) != null) {
                                    missingId = R.id.media_view;
                                    MediaView mediaView = ViewBindings.findChildViewById(view, R.id.media_view);
                                    if (mediaView != null) {
                                        missingId = R.id.rlAd;
                                        if (ViewBindings.findChildViewById(view, R.id.rlAd) != null) {
                                            // The binding receives the CardView root, the five ad
                                            // views and the MediaView, in this order.
                                            return new NativeAdWithMedia5ViewHolder(new NativeAdWithMedia5Binding(cardView, appCompatButton, appCompatTextView, appCompatImageView, appCompatTextView2, nativeAdView, mediaView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final ImageView.ScaleType getScaleType() {
        // CENTER_CROP fills the image bounds and crops any overflow.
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
