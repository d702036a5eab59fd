package livedata;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Item;

import java.util.List;

import home.ThemeListFragment;

/** Observers chosen by id: 5 shows the loaded rows in the tab's list. */
public final class ItemsObserver implements Observer<List<Item>> {
    public final ThemeListFragment a;
    public final int b;

    public ItemsObserver(ThemeListFragment fragment, int id) {
        this.a = fragment;
        this.b = id;
    }

    @Override
    public void onChanged(List<Item> items) {
        if (b == 5) {
            a.themeAdapter.items.clear();
            a.themeAdapter.items.addAll(items);
            a.themeAdapter.notifyDataSetChanged();
        }
    }
}
