package observer;

import androidx.lifecycle.Observer;

import databinding.FragmentHomeBinding;
import home.HomeFragment;

/** Observers chosen by id: 3 refreshes the home keyboard preview. */
public final class FragmentObserver implements Observer<Object> {
    public final HomeFragment a;
    public final int b;

    public FragmentObserver(HomeFragment fragment, int id) {
        this.a = fragment;
        this.b = id;
    }

    @Override
    public void onChanged(Object value) {
        if (b == 3) {
            ((FragmentHomeBinding) a.binding).KeyboardContainer.refresh();
        }
    }
}
