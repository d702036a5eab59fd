package home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import setup.KeyboardSetupChecker;

/**
 * Back from the setup screen: opens the tryout once our keyboard is ready.
 */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final HomeFragment fragment;

    public SetupResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!KeyboardSetupChecker.isSetupRequired(fragment.requireContext())) {
            fragment.openTryout();
        }
    }
}
