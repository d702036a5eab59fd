package livedata;

import androidx.lifecycle.Observer;

import databinding.FragmentThemeListBinding;
import home.ThemeListFragment;

/** Observers chosen by id: 6 shows the list's state (loading, error, content) on its status page. */
public final class StatusObserver implements Observer<Integer> {
    public final ThemeListFragment owner;
    public final int id;

    public StatusObserver(ThemeListFragment fragment, int id) {
        this.owner = fragment;
        this.id = id;
    }

    @Override
    public void onChanged(Integer status) {
        if (id == 6) {
            ((FragmentThemeListBinding) owner.binding).statusPage.setStatus(status);
        }
    }
}
