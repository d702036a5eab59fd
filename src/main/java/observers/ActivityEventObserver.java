package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Event observers of the tryout screen, chosen by id.
 */
public final class ActivityEventObserver implements Observer {
    private final Object owner;
    private final int id;

    public ActivityEventObserver(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void onChanged(Object value) {
        if (id == 8) {
            // activateState after setup: set up applies the theme and brings the keyboard up,
            // otherwise the preview shows
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
            if ((Boolean) value) {
                activity.loadTheme();
                activity.ensurePreview();
            } else {
                activity.showPreview();
            }
        }
    }
}
