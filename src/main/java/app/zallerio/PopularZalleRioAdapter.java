/*
 * Shows a list of cool-font items as cards of one view type. Action items show their own
 * background and icon, with no text and no click. Font items show the font's preview text on the
 * card background, and a click applies that font through CoolFontManager.
 */
package app.zallerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.ikeyboard.theme.golden.dollar.drops.R;

import java.util.List;

import common.CoolFontManager;

/**
 * A row of the cool-font panel: font cards (a tap makes the font the keyboard's; the keyboard's
 * font is marked) and action cards.
 */
public class PopularZalleRioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Item> items;

    public PopularZalleRioAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cool_font_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. Views are
        // looked up at each bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        ImageView icon = holder.itemView.findViewById(R.id.font_icon);
        TextView text = holder.itemView.findViewById(R.id.font_text);
        // Recycled holders may still carry the other kind's background, text, icon or listener, so
        // each branch sets or clears all of them.
        if (item instanceof ZalleRioActionItem) {
            ZalleRioActionItem action = (ZalleRioActionItem) item;
            holder.itemView.setBackgroundResource(action.backgroundRes);
            icon.setImageResource(action.iconRes);
            text.setText(null);
            holder.itemView.setOnClickListener(null);
        } else {
            ZalleRioItem font = (ZalleRioItem) item;
            holder.itemView.setBackgroundResource(R.drawable.img_card_bg);
            icon.setImageDrawable(null);
            text.setText(font.resource.mPreview);
            // The lambda captures the font bound at this position, so a tap applies that font
            // without looking the list up again.
            holder.itemView.setOnClickListener(v -> CoolFontManager.getInstance().apply(font.resource));
        }
    }
}
