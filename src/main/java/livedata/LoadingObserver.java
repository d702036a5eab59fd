package livedata;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;

import java.util.ArrayList;

import home.ThemeListFragment;

/** Observers chosen by id: 5 adds the loading footer while a page loads and removes it after. */
public final class LoadingObserver implements Observer<Boolean> {
    public final ThemeListFragment a;
    public final int b;

    public LoadingObserver(ThemeListFragment fragment, int id) {
        this.a = fragment;
        this.b = id;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (b != 5) {
            return;
        }
        ArrayList<Item> items = a.themeAdapter.items;
        boolean shown = !items.isEmpty() && items.get(items.size() - 1) instanceof LoadingItem;
        if (loading && !shown) {
            items.add(new LoadingItem());
            a.themeAdapter.notifyItemInserted(items.size() - 1);
        } else if (!loading && shown) {
            items.remove(items.size() - 1);
            a.themeAdapter.notifyItemRemoved(items.size());
        }
    }
}
