package handlers;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

import teldevik.ThemePageViewHolder;

/** Click actions chosen by id: 2, a card click, hands the card to its holder's onItemClick. */
public final class ThemeItemClickListener implements View.OnClickListener {
    public final ThemePageViewHolder holder;
    public final ThemePageItem item;
    public final int id;

    public ThemeItemClickListener(ThemePageViewHolder holder, ThemePageItem item, int id) {
        this.holder = holder;
        this.item = item;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        if (id == 2) {
            holder.onItemClick.invoke(item);
        }
    }
}
