/*
 * Handles an activity result according to the id it was built with. Only id 1 acts, and it ignores
 * the returned result: it rechecks the keyboard setup and pushes the outcome into the tryout
 * screen's view model.
 */
package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import setup.KeyboardSetupChecker;

import viewmodel.TryoutKeyboardViewModel;

/**
 * Activity-result callbacks, chosen by id.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    private final Object owner;
    private final int id;

    public ActivityResultHandler(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (id == 1) {
            // the setup screen returned: publish the new setup state
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
            boolean setupRequired = KeyboardSetupChecker.isSetupRequired(activity);
            TryoutKeyboardViewModel model = activity.getViewModel();
            // The two states always hold opposite values: keyboardState says whether setup is
            // still required, and activateState says whether it is done.
            model.keyboardState.setValue(setupRequired);
            model.activateState.setValue(!setupRequired);
        }
    }
}
