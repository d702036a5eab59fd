/*
 * With id 5, copies each emitted item list into the fragment's adapter; other ids do nothing.
 */
package livedata;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Item;

import java.util.List;

import home.ThemeListFragment;

/** Observers chosen by id: 5 shows the loaded rows in the tab's list. */
public final class ItemsObserver implements Observer<List<Item>> {
    public final ThemeListFragment owner;
    public final int id;

    public ItemsObserver(ThemeListFragment fragment, int id) {
        this.owner = fragment;
        this.id = id;
    }

    @Override
    public void onChanged(List<Item> items) {
        if (id == 5) {
            // Clear then addAll fills the adapter's existing list rather than replacing it; a full
            // refresh then redraws all rows.
            owner.themeAdapter.items.clear();
            owner.themeAdapter.items.addAll(items);
            owner.themeAdapter.notifyDataSetChanged();
        }
    }
}
