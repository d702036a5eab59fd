/*
 * A RecyclerView adapter over a public, mutable list of Multiple rows. The view type is each
 * item's own type, but every type gets the same full-width, wrap-height, centred TextView built in
 * code. Binding casts each row to TryoutKeyboardTitle and shows its time.
 */
package viewmodel;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The tryout list: one centred text row per item (the title row shows its time).
 */
public final class TryoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callers change or replace this list directly, and the adapter sends no notify call of its
     * own, so they must notify it after a change.
     */
    public List<Multiple> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Any row that is not a TryoutKeyboardTitle makes this cast throw ClassCastException, whatever
     * its view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((TryoutKeyboardTitle) items.get(position)).time);
    }
}
