/*
 * Wraps one slot's loaded native ad and puts it on screen. showIn clears the container, then picks
 * a view binder by slot name and binds the ad's headline, body, call to action and icon into that
 * binder's holder view. A slot without a binder may get a MAX layout inflated instead, and any
 * other slot leaves the container empty. show hands the ad itself to the activity for full-screen
 * display.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bralerix.ui.tryout.NativeAdListener;
import com.google.android.gms.ads.nativead.NativeAd;

import adviews.AdViewBinder;
import adviews.AdViewHolder;
import maxnative.MaxNativeAdConfig;
import nativeads.MaxNativeThreeConfig;
import nativeads.MaxNativeTwoConfig;
import nativeads.NativeAdNoMediaBinder;
import nativeads.NativeAdWithMedia5Binder;
import nativeads.NativeAdWithMedia6Binder;

/**
 * A loaded ad of one slot: shown into a container through the slot's binder or MAX config, or
 * full screen (splash, apply).
 */
public final class AdInstance {
    private final String slot;
    private final NativeAd ad;

    public AdInstance(String slot, NativeAd ad) {
        this.slot = slot;
        this.ad = ad;
    }

    public final void show(Activity activity) {
        ad.show(activity);
    }

    public final void showIn(ViewGroup container) {
        // Clearing first means a repeated showIn replaces the previous ad instead of stacking
        // views.
        container.removeAllViews();
        AdViewBinder binder = "native5".equals(slot) ? new NativeAdWithMedia5Binder()
                : "native".equals(slot) ? new NativeAdWithMedia6Binder()
                : "native_banner".equals(slot) ? new NativeAdNoMediaBinder() : null;
        if (binder != null) {
            AdViewHolder holder = binder.createViewHolder(container);
            holder.bind(ad);
            container.addView(holder.view);
            return;
        }
        MaxNativeAdConfig config = "max_banner".equals(slot) ? new MaxNativeTwoConfig()
                : "native4".equals(slot) ? new MaxNativeThreeConfig() : null;
        if (config != null) {
            // attachToRoot true adds the inflated layout straight into the container, and no ad
            // data is bound into it here.
            LayoutInflater.from(container.getContext()).inflate(config.getLayoutRes(), container, true);
        }
    }

    public final void removeListener(NativeAdListener listener) {
        // the stand-in ad keeps no listeners
    }
}
