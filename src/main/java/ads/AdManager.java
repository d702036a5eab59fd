package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

/**
 * Loads ads per slot from the ad source and shows a loaded slot's ad into a container.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    private final HashMap<String, AdInstance> ads = new HashMap<>();
    /** Containers a show asked for before their slot was loaded; the slot's load fills them. */
    private final HashMap<String, ViewGroup> waiting = new HashMap<>();

    public final void loadAd(Activity activity, String slot, Object listener) {
        AdInstance ad = new AdInstance(slot, NativeAd.load(slot));
        ads.put(slot, ad);
        ViewGroup container = waiting.remove(slot);
        if (container != null) {
            ad.showIn(container);
        }
    }

    public final void loadNativeAd(Activity activity, String slot, Object listener) {
        loadAd(activity, slot, listener);
    }

    public final void preload(Activity activity, String slot, Object listener) {
        loadAd(activity, slot, listener);
    }

    /** Shows the slot's loaded ad into the container, or into it once the slot's load arrives. */
    public final void showAd(ViewGroup container, String slot, Object listener, Activity activity) {
        AdInstance ad = getAd(slot);
        if (ad != null) {
            ad.showIn(container);
        } else {
            waiting.put(slot, container);
        }
    }

    public final void showNativeAd(ViewGroup container, String slot, Object listener, Activity activity) {
        showAd(container, slot, listener, activity);
    }

    public final void showBanner(ViewGroup container, String slot, Object listener, Activity activity) {
        showAd(container, slot, listener, activity);
    }

    public final AdInstance getAd(String slot) {
        return ads.get(slot);
    }
}
