/*
 * The companion's create inflates a native_ad_item row, and bind hands the row's root view to the
 * ad so that the ad draws itself into it.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.golden.dollar.drops.R;

import ads.AdInstance;

/** A native-ad row of a list (native_ad_item): shows the row's loaded ad in itself. */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final NativeAdViewHolder create(ViewGroup parent) {
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        }
    }

    public NativeAdViewHolder(View view) {
        super(view);
    }

    public final void bind(AdInstance ad) {
        // A null ad leaves the row untouched, so an ad that has not loaded yet leaves an empty
        // row.
        if (ad != null) {
            ad.showIn((ViewGroup) itemView);
        }
    }
}
