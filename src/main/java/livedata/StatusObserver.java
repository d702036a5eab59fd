package livedata;

import androidx.lifecycle.Observer;

import databinding.FragmentThemeListBinding;
import home.ThemeListFragment;

/** Observers chosen by id: 6 shows the list's state (loading, error, content) on its status page. */
public final class StatusObserver implements Observer<Integer> {
    public final ThemeListFragment a;
    public final int b;

    public StatusObserver(ThemeListFragment fragment, int id) {
        this.a = fragment;
        this.b = id;
    }

    @Override
    public void onChanged(Integer status) {
        if (b == 6) {
            ((FragmentThemeListBinding) a.binding).statusPage.setStatus(status);
        }
    }
}
