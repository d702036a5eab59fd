/*
 * Handles the return from the keyboard setup screen. Whatever the result code, it checks setup
 * again and opens the activity's tryout only when no setup is still required; otherwise nothing
 * happens.
 */
package themedetail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import setup.KeyboardSetupChecker;

/** After the setup screen: opens the tryout once our keyboard is set up. */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final ThemeDetailActivity activity;

    public SetupResultCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!KeyboardSetupChecker.isSetupRequired(activity)) {
            activity.openTryout();
        }
    }
}
