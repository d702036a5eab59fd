package handlers;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

import teldevik.ThemePageViewHolder;

/** Click actions chosen by id: 2, a card click, hands the card to its holder's onItemClick. */
public final class ThemeItemClickListener implements View.OnClickListener {
    public final ThemePageViewHolder a;
    public final ThemePageItem b;
    public final int c;

    public ThemeItemClickListener(ThemePageViewHolder holder, ThemePageItem item, int id) {
        this.a = holder;
        this.b = item;
        this.c = id;
    }

    @Override
    public void onClick(View view) {
        if (c == 2) {
            a.onItemClick.invoke(b);
        }
    }
}
