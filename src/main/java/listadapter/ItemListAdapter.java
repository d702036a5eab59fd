/*
 * Binds a mixed list of action cards and theme cards to one row layout. Each bind also sets the
 * click listener, so a recycled view always carries the action of the item now in it. A theme tap
 * reports the click under the row's reportItem and then applies the theme.
 */
package listadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.ikeyboard.theme.golden.dollar.drops.R;

import java.util.ArrayList;

import app.settings.ThemeSettingsPage;
import teldevik.ThemeItemSetupViewHolder;
import teldevik.ThemeItemViewHolder;
import theme.KeyboardTheme;
import theme.ThemeManager;
import viewholders.BaseViewHolder;

/**
 * One row of the keyboard's theme menu: action cards run their action, a tap on a theme card
 * applies the theme; the current theme's card is marked.
 */
public class ItemListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final ThemeSettingsPage page;
    /**
     * A raw list: any element that is not an ActionItem is cast to KeyboardThemeItem when it is
     * bound.
     */
    private final ArrayList items;
    private final String reportItem;

    public ItemListAdapter(ThemeSettingsPage page, ArrayList items, String reportItem) {
        this.page = page;
        this.items = items;
        this.reportItem = reportItem;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks action cards, and every other element gets 0 and is treated as a theme
        // card.
        return items.get(position) instanceof ActionItem ? 1 : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_theme_item, parent, false);
        // Both types inflate keyboard_theme_item and differ only in holder class, which is what
        // lets onBindViewHolder cast the holder by item type.
        return viewType == 1 ? new ThemeItemSetupViewHolder(view) : new ThemeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ActionItem) {
            ActionItem action = (ActionItem) item;
            ThemeItemSetupViewHolder setupHolder = (ThemeItemSetupViewHolder) holder;
            // A colour resource makes a plain colour background, like a drawable does.
            setupHolder.cardView.setBackgroundResource(action.backgroundRes);
            setupHolder.imageView.setImageResource(action.iconRes);
            holder.itemView.setOnClickListener(v -> action.action.run());
        } else {
            KeyboardTheme theme = ((KeyboardThemeItem) item).theme;
            ThemeItemViewHolder themeHolder = (ThemeItemViewHolder) holder;
            ThemeManager manager = ThemeManager.Companion.instance;
            themeHolder.imageView.setImageDrawable(theme.getDrawableByName("keyboard_preview"));
            // The selection mark is set both ways on every bind, since a recycled holder keeps the
            // visibility left by its last item.
            themeHolder.selectedView.setVisibility(manager.isCurrentTheme(theme.packageName) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // The report carries the page and this row's reportItem, and it is sent before the
                // theme is applied.
                ThemeSettingsPage.reportClick(page, reportItem);
                manager.applyTheme(theme);
            });
        }
    }
}
