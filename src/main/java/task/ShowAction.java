package task;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardActivityBinding;
import menu.StoreAction;
import util.Extensions;

/**
 * Deferred actions, chosen by id: 6 shows the tryout's keyboard preview, 2 opens the store from the theme menu.
 */
public final class ShowAction implements Runnable {
    private final Object owner;
    private final int id;

    public ShowAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (id) {
            case 6:
                // shows the in-app keyboard preview
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                Extensions.visible(((TryoutKeyboardActivityBinding) activity.getBinding()).flPreview);
                break;
            case 2:
                // the theme menu's store card opens the app's theme store (its home)
                StoreAction.openStore((app.settings.ThemeSettingsPage) owner, "store");
                break;
        }
    }
}
