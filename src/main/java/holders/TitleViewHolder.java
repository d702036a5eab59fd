/*
 * The companion's create inflates title_item, and bind writes the item's title into the row.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.golden.dollar.drops.R;

/** A section title row (title_item). */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final TitleViewHolder create(ViewGroup parent) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false));
        }
    }

    public TitleViewHolder(View view) {
        super(view);
    }

    /**
     * bind casts the row's root view to TextView, so title_item's root must be a TextView or
     * binding throws ClassCastException.
     */
    public final void bind(TitleItem item) {
        ((TextView) itemView).setText(item.title);
    }
}
