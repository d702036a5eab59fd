/*
 * Turns a click into the action picked by the id given at construction; only id 8 acts, casting
 * the owner to the tryout screen and launching the setup screen through that screen's result
 * launcher, with a bundle built from its source, current theme name and package name.
 */
package listeners;

import android.view.View;

import bundles.BundleFactory;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardActivityBinding;

/**
 * Click listeners of activities, chosen by id.
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public ActivityClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        if (id == 8) {
            // "Activate": the setup screen, whose result comes back to ActivityResultHandler case 1
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
            // The theme name is read from the tool bar at click time, so a theme changed before
            // the tap is the one sent.
            String themeName = ((TryoutKeyboardActivityBinding) activity.getBinding()).toolBar.getThemeName();
            activity.activityLauncher.launch(SetupKeyboardActivity.Companion.newIntent(activity,
                    BundleFactory.build(activity.source, themeName, activity.packageName)));
        }
    }
}
