/*
 * Tests AboutActivity under Robolectric. start() writes the developer options preference before
 * building the activity, and logged() looks for an event prefix among the EventTracker log
 * messages. Each test clicks a view and checks the intent started, the clipboard or whether the
 * activity is finishing.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import com.bralerix.ui.DeveloperOptionsActivity;
import com.ikeyboard.theme.golden.dollar.drops.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private AboutActivity start(boolean developer) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_developer_options", developer).commit();
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    private boolean logged(String text) {
        return ShadowLog.getLogsForTag("EventTracker").stream().anyMatch(l -> l.msg.startsWith(text));
    }

    @Test
    public void rateAndUpdateOpenStorePageAndLog() {
        AboutActivity activity = start(false);
        assertTrue(logged("about/show"));
        // The rating and update buttons must both open the same market details URI with
        // ACTION_VIEW.
        for (int id : new int[]{R.id.about_rating_btn, R.id.about_update_btn}) {
            activity.findViewById(id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=com.ikeyboard.theme.golden.dollar.drops", intent.getDataString());
        }
        assertTrue(logged("about/mark_comment"));
        assertTrue(logged("about/update"));
    }

    @Test
    public void privacyOpensPolicyLink() {
        AboutActivity activity = start(false);
        activity.findViewById(R.id.ll_privacy).performClick();
        assertEquals("https://policy.example/privacy-policy-en.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void tenthTapInARowCopiesDeviceText() {
        AboutActivity activity = start(false);
        View version = activity.findViewById(R.id.about_version_btn);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Five taps, then 500 ms of looper time: the pause must reset the count, so nine further
        // taps copy nothing and only the tenth in the new run fills the clipboard.
        for (int i = 0; i < 5; i++) version.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < 9; i++) version.performClick();
        assertFalse(cm.hasPrimaryClip());
        version.performClick();
        String text = cm.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text.startsWith("PackageName = com.ikeyboard.theme.golden.dollar.drops\nDeviceUID = "));
        // (?s) lets .* cross line breaks. The token line must be a run of word characters between
        // two newlines.
        assertTrue(text.matches("(?s).*\nFCM Token = \\w+\n.*"));
    }

    @Test
    public void developerRowOnlyWithPref() {
        assertNull(developerRow(start(false)));
        AboutActivity activity = start(true);
        developerRow(activity).performClick();
        assertEquals(DeveloperOptionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Looks for the developer row by its text among the container's direct children; null means
     * the row was not added.
     */
    private View developerRow(AboutActivity activity) {
        ViewGroup container = activity.findViewById(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView && "Developer Options".contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void toolbarBackArrowCloses() {
        AboutActivity activity = start(false);
        Toolbar toolbar = activity.findViewById(R.id.toolBar);
        // Clicks every ImageButton child of the toolbar, which is how the navigation arrow is
        // reached.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
