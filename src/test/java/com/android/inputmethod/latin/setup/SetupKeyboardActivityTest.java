/*
 * Walks the two-step keyboard setup screen in Robolectric. At first only the enable step is
 * active, and it opens the system input method settings. Once the shadow input method manager
 * lists LatinIME as enabled, the select step takes over. Once LatinIME is the default input
 * method, the activity finishes with RESULT_OK.
 */
package com.android.inputmethod.latin.setup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.golden.dollar.drops.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import bundles.BundleFactory;

@RunWith(RobolectricTestRunner.class)
public class SetupKeyboardActivityTest {
    @Test
    public void enableThenSelectThenOk() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class,
                SetupKeyboardActivity.Companion.newIntent(app, BundleFactory.build("test", "", ""))).setup();
        SetupKeyboardActivity activity = controller.get();
        assertTrue(activity.findViewById(R.id.setupEnableTV).isEnabled());
        assertFalse(activity.findViewById(R.id.setupSelectTV).isEnabled());
        activity.findViewById(R.id.setupEnableTV).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        String ime = LatinIME.class.getName();
        // Enabling is simulated by listing an InputMethodInfo for this package and LatinIME in the
        // shadow manager.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(app.getPackageName(), ime, "kb", null)));
        // Pausing and resuming makes the activity check the state again, as when the user comes
        // back from system settings.
        controller.pause().resume();
        assertFalse(activity.findViewById(R.id.setupEnableTV).isEnabled());
        assertTrue(activity.findViewById(R.id.setupSelectTV).isEnabled());
        // Being enabled alone does not finish the screen.
        assertFalse(activity.isFinishing());

        // Selecting is simulated by writing LatinIME's flattened component name as
        // DEFAULT_INPUT_METHOD in secure settings.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(app.getPackageName(), ime).flattenToShortString());
        controller.pause().resume();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
