/*
 * With id 3, each emitted value makes the home keyboard preview container refresh; other ids do
 * nothing.
 */
package observer;

import androidx.lifecycle.Observer;

import databinding.FragmentHomeBinding;
import home.HomeFragment;

/** Observers chosen by id: 3 refreshes the home keyboard preview. */
public final class FragmentObserver implements Observer<Object> {
    public final HomeFragment owner;
    public final int id;

    public FragmentObserver(HomeFragment fragment, int id) {
        this.owner = fragment;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        // The value itself is never read; only its arrival matters.
        if (id == 3) {
            ((FragmentHomeBinding) owner.binding).KeyboardContainer.refresh();
        }
    }
}
