package observers;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Multiple;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardActivityBinding;

import java.util.List;
import util.Extensions;

/**
 * Observers of the tryout screen's view model, chosen by id.
 */
public final class ActivityObserver implements Observer {
    private final Object owner;
    private final int id;

    public ActivityObserver(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void onChanged(Object value) {
        TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
        switch (id) {
            case 1:
                // items: the rows go to the adapter
                activity.adapter.items = (List<Multiple>) value;
                activity.adapter.notifyDataSetChanged();
                break;
            case 10:
                // keyboardState: "activate" shows while our keyboard needs setup
                TryoutKeyboardActivityBinding binding = (TryoutKeyboardActivityBinding) activity.getBinding();
                if ((Boolean) value) {
                    Extensions.visible(binding.flActivate);
                } else {
                    Extensions.gone(binding.flActivate);
                }
                break;
        }
    }
}
