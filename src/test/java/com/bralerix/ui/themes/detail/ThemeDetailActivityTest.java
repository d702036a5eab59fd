/*
 * Tests ThemeDetailActivity against a ThemeServer started for each test. open() builds the intent
 * for a theme key and waits until the loading bar is gone, which is the cue for both success and
 * failure. startDownload clicks download and then runs the download service by hand from the
 * intent Robolectric recorded, because Robolectric only records started services. It returns the
 * progress dialog so the tests can follow downloadState through it.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;



import com.bralerix.model.app.Item;
import com.bralerix.request.RequestManager;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.golden.dollar.drops.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.download.DownloadProgressDialog;
import app.download.DownloadState;
import databinding.DownloadProgressDialogFragmentBinding;
import databinding.ThemeDetailBinding;
import theme.ThemeManager;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    private static final String PKG = "com.bralerix.theme.gold_drops";
    // ThemeManager is a singleton that outlives a test: rescan its packs, and each test uses its own theme.
    private ThemeServer server;

    @Before
    public void startServer() throws Exception {
        server = ThemeServer.start(0);
        RequestManager.setBaseUrl(server.baseUrl());
        ThemeManager.Holder.INSTANCE.refresh(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Checks the condition first, then sleeps 20 ms and idles the main looper. It fails with timed
     * out once ten seconds of wall time have passed.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ThemeDetailActivity open(String key) throws InterruptedException {
        // The package name is built from the key, so gold_drops gives
        // com.bralerix.theme.gold_drops, the PKG constant.
        Intent intent = ThemeDetailActivity.Companion.createIntentWithItem(RuntimeEnvironment.getApplication(),
                new Item(key, "com.bralerix.theme." + key), "popular", "more_apps", 0, "");
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.getBinding().loadingBar.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void showsTheServerTheme() throws Exception {
        ThemeDetailBinding binding = open("blue_wave").getBinding();
        assertEquals("Blue Wave", binding.nameTV.getText().toString());
        assertEquals("A blue wave keyboard theme.", binding.descTV.getText().toString());
        assertEquals(View.VISIBLE, binding.tvDownload.getVisibility());
        // The icon and promotion images load after the text, so they are waited for separately.
        waitFor(() -> binding.iconIV.getDrawable() != null && binding.promotionIV.getDrawable() != null);
    }

    @Test
    public void blankOrUnknownKeyShowsTheError() throws Exception {
        // A blank key and a key the server does not know must both end in the load failed text and
        // leave downloadState unset.
        for (String key : new String[] {" ", "no_such_theme"}) {
            ThemeDetailActivity activity = open(key);
            assertEquals(activity.getString(R.string.detail_load_failed), activity.getBinding().descTV.getText().toString());
            assertNull(activity.getDetailViewModel().downloadState.getValue());
        }
    }

    private static DownloadProgressDialog startDownload(ThemeDetailActivity activity) {
        activity.getBinding().tvDownload.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        // startCommand is given no flags and start id 1.
        Robolectric.buildService(PackThemeDownloadService.class, service).create().startCommand(0, 1);
        return (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("download_progress");
    }

    @Test
    public void downloadInstallsThePackAndApplyOpensTheTryout() throws Exception {
        ThemeDetailActivity activity = open("gold_drops");
        DownloadProgressDialog dialog = startDownload(activity);
        assertNotNull(dialog);
        // After DOWNLOADED, the pack must be installed in ThemeManager, and the progress bars in
        // both the dialog and the screen must stand at 100.
        waitFor(() -> activity.getDetailViewModel().downloadState.getValue() == DownloadState.DOWNLOADED);
        assertNotNull(ThemeManager.Holder.INSTANCE.findPackTheme(PKG));
        DownloadProgressDialogFragmentBinding dialogBinding = (DownloadProgressDialogFragmentBinding) dialog.binding;
        assertEquals(100, dialogBinding.pbDownloadPercent.getProgress());
        assertEquals(100, activity.getBinding().pbDownloadPercent.getProgress());
        assertEquals(View.VISIBLE, dialogBinding.tvAction.getVisibility());
        // The apply button must have a real height and lie wholly inside the dialog window: its
        // visible rect matches its full height and ends no lower than the bottom of the decor
        // view.
        View decor = dialog.getDialog().getWindow().getDecorView();
        android.graphics.Rect apply = new android.graphics.Rect();
        assertTrue(dialogBinding.tvAction.getHeight() > 0 && dialogBinding.tvAction.getGlobalVisibleRect(apply));
        assertTrue(apply.height() == dialogBinding.tvAction.getHeight() && apply.bottom <= decor.getHeight());
        dialogBinding.tvAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        // A downloaded pack opens the tryout with type 3, and applying also finishes the detail
        // screen.
        assertEquals(3, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals(PKG, tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadEndsInTheError() throws Exception {
        ThemeDetailActivity activity = open("neon_pink");
        // Stopping the server after the page has loaded makes only the download fail.
        server.stop();
        startDownload(activity);
        waitFor(() -> activity.getDetailViewModel().downloadState.getValue() == DownloadState.FAILED);
        // On failure the progress dialog is removed, the network error toast is shown and the
        // download button is visible again.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("download_progress"));
        assertEquals(activity.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.getBinding().tvDownload.getVisibility());
    }

    @Test
    public void previewModeShowsTheAppAndBackOpensTheTryout() {
        // theme_details_type 1 opens the screen for this app itself, so no item is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class)
                .putExtra("theme_details_type", 1);
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.app_name), activity.getBinding().nameTV.getText().toString());
        activity.onBackPressed();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals(activity.getPackageName(), tryout.getStringExtra("key_package_name"));

        // A second activity built from the same intent checks that the close button only finishes,
        // starting no tryout, unlike back.
        ThemeDetailActivity other = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        other.getBinding().closeIV.performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
