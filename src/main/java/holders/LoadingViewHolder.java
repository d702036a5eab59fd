/*
 * Wraps an inflated loading_item view that binds no data, so the holder only needs its view.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.golden.dollar.drops.R;

/** A loading footer row (loading_item). */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final LoadingViewHolder create(ViewGroup parent) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params and leaves attaching it to RecyclerView.
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }

    public LoadingViewHolder(View view) {
        super(view);
    }
}
