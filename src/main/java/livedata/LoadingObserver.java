/*
 * With id 5, keeps one loading row at the end of the adapter list in step with the loading flag;
 * other ids return at once.
 */
package livedata;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;

import java.util.ArrayList;

import home.ThemeListFragment;

/** Observers chosen by id: 5 adds the loading footer while a page loads and removes it after. */
public final class LoadingObserver implements Observer<Boolean> {
    public final ThemeListFragment owner;
    public final int id;

    public LoadingObserver(ThemeListFragment fragment, int id) {
        this.owner = fragment;
        this.id = id;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (id != 5) {
            return;
        }
        ArrayList<Item> items = owner.themeAdapter.items;
        // Only the last row is checked, so a repeated true or false inserts or removes nothing
        // twice; an empty list counts as not shown.
        boolean shown = !items.isEmpty() && items.get(items.size() - 1) instanceof LoadingItem;
        if (loading && !shown) {
            items.add(new LoadingItem());
            owner.themeAdapter.notifyItemInserted(items.size() - 1);
        } else if (!loading && shown) {
            items.remove(items.size() - 1);
            // After removal the old last index equals the new size, e.g. 6 rows shrink to 5 and
            // position 5 is reported removed.
            owner.themeAdapter.notifyItemRemoved(items.size());
        }
    }
}
