/*
 * Tests TryoutKeyboardActivity through the ShadowInputMethodManager. setUpKeyboard enables this
 * package's LatinIME and makes it the default, which the soft input needs in order to come up;
 * tests that skip it check the activate panel instead. open returns a controller that has not been
 * started, so a test can choose which lifecycle steps to run. binding idles the main looper first
 * so that posted view work has run.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;


import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.golden.dollar.drops.R;

import databinding.TryoutKeyboardActivityBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String pkg = context.getPackageName();

    private ShadowInputMethodManager imm() {
        return shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    private void setUpKeyboard() {
        String ime = "com.android.inputmethod.latin.LatinIME";
        // An InputMethodInfo built from just the package, service name and label is enough to
        // match the default input method setting written on the next line.
        imm().setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(pkg, ime, "kb", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, pkg + "/" + ime);
    }

    private ActivityController<TryoutKeyboardActivity> open(String packageName) {
        return Robolectric.buildActivity(TryoutKeyboardActivity.class,
                TryoutKeyboardActivity.Companion.createPackageIntent(context, packageName, "keyboard"));
    }

    private static TryoutKeyboardActivityBinding binding(TryoutKeyboardActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (TryoutKeyboardActivityBinding) activity.getBinding();
    }

    @Test
    public void ownPackageShowsAppNameAndIcon() {
        TryToolBarLayout toolBar = binding(open(pkg).setup().get()).toolBar;
        assertEquals(context.getString(R.string.app_name), toolBar.getThemeName());
        assertEquals(R.drawable.ic_icon, shadowOf(toolBar.logoView.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws
    public void packThemeShowsNameAndPreviewAndBecomesCurrent() throws Exception {
        setUpKeyboard();
        // Writes an archive holding only a 7 by 5 keyboard_preview.png and installs it as
        // com.test.pack. A logo width of 7 then shows the preview image came from this pack.
        File zip = new File(context.getCacheDir(), "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("keyboard_preview.png"));
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ThemeManager.Holder.INSTANCE.installPack(zip, "com.test.pack", "Test Pack");
        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class,
                TryoutKeyboardActivity.Companion.createPreviewIntent(context, "com.test.pack", "detail")).setup().get();
        TryToolBarLayout toolBar = binding(activity).toolBar;
        assertEquals("Test Pack", toolBar.getThemeName());
        assertEquals(7, ((BitmapDrawable) toolBar.logoView.getDrawable()).getBitmap().getWidth());
        // Opening the preview makes the pack the current theme.
        assertTrue(ThemeManager.Holder.INSTANCE.isCurrentTheme("com.test.pack"));
        // set up: the text field gets the soft input
        assertTrue(binding(activity).etKeyboardTry.hasFocus());
        assertTrue(imm().isSoftInputVisible());
    }

    @Test
    public void activateOpensSetupAndItsResultBringsTheKeyboardUp() {
        TryoutKeyboardActivity activity = open(pkg).setup().get();
        TryoutKeyboardActivityBinding binding = binding(activity);
        assertEquals(View.VISIBLE, binding.flActivate.getVisibility());
        // Activate uses startActivityForResult, so the setup intent is read from the for-result
        // record and its result is sent back with receiveResult.
        binding.tvActivate.performClick();
        android.content.Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertFalse(imm().isSoftInputVisible());
        // The keyboard is enabled before the result arrives. The activate panel must then hide and
        // the soft input must show.
        setUpKeyboard();
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(View.GONE, binding.flActivate.getVisibility());
        assertTrue(imm().isSoftInputVisible());
    }

    @Test
    public void previewShowsWhenTheSoftInputCannot() {
        setUpKeyboard();
        ActivityController<TryoutKeyboardActivity> controller = open(pkg).create().start();
        TryoutKeyboardActivityBinding binding = binding(controller.get());
        // Disabling the field before resume keeps the soft input from coming up. The preview
        // starts hidden and must appear once 200 ms of looper time have passed.
        binding.etKeyboardTry.setEnabled(false);
        controller.resume().visible();
        assertEquals(View.GONE, binding.flPreview.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, binding.flPreview.getVisibility());
    }

    @Test
    public void rateDialogShowsOnTheSecondKeyboardShowOnly() {
        View root = binding(open(pkg).setup().get()).rootLayout;
        // Each round shrinks the root to half height, which counts as a keyboard show, and then
        // restores it. getShownDialogs is cumulative, so counts of 0, 1, 1 mean the rate dialog
        // appears at the second show and nothing more appears at the third.
        int width = root.getWidth();
        int height = root.getHeight();
        int[] dialogs = new int[3];
        for (int i = 0; i < 3; i++) {
            root.layout(0, 0, width, height / 2);
            // The global layout event is dispatched by hand after each size change so that
            // listeners see the new height.
            root.getViewTreeObserver().dispatchOnGlobalLayout();
            dialogs[i] = ShadowDialog.getShownDialogs().size();
            root.layout(0, 0, width, height);
            root.getViewTreeObserver().dispatchOnGlobalLayout();
        }
        assertArrayEquals(new int[] {0, 1, 1}, dialogs);
    }

    @Test
    public void backArrowHidesSoftInputAndCloses() {
        setUpKeyboard();
        TryoutKeyboardActivity activity = open(pkg).setup().get();
        TryoutKeyboardActivityBinding binding = binding(activity);
        assertTrue(imm().isSoftInputVisible());
        // The soft input is hidden by the click itself, with no looper idle between the click and
        // the check.
        binding.toolBar.backButton.performClick();
        assertFalse(imm().isSoftInputVisible());
        assertTrue(activity.isFinishing());
    }
}
