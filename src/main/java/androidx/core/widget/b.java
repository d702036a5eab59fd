package androidx.core.widget;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardActivityBinding;

/**
 * Deferred actions, chosen by id.
 */
public final class b implements Runnable {
    private final Object owner;
    private final int id;

    public b(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (id) {
            case 6:
                // shows the in-app keyboard preview
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                com.google.gson.internal.f.g0(((TryoutKeyboardActivityBinding) activity.getBinding()).flPreview);
                break;
            case 2:
                // the theme menu's store card opens the app's theme store (its home)
                a_2.openStore((app.settings.ThemeSettingsPage) owner, "store");
                break;
        }
    }
}
