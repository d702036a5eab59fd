/*
 * Wraps an ad_placeholder_item row that binds no data; the companion's create inflates it against
 * the parent without attaching it, leaving that to RecyclerView.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.golden.dollar.drops.R;

/** An empty row for any other item (ad_placeholder_item). */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    /**
     * A single companion instance serves as the factory in place of a static method.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final PlaceholderViewHolder create(ViewGroup parent) {
            return new PlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false));
        }
    }

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
