/*
 * Drives MainActivity under Robolectric with a fresh ThemeServer for each test, whose base URL
 * setUp gives to RequestManager. start() builds the activity and waits for HomeFragment's first
 * tab fragment, tagged f0, and for its adapter to hold theme cards; it then returns that
 * fragment's list. The tests click views and read the intents that Robolectric records as started.
 * waitFor is how network results are allowed to land: it alternates main looper idles with short
 * sleeps.
 */
package com.bralerix.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemePageItem;
import com.bralerix.model.app.Item;
import com.bralerix.request.RequestManager;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.golden.dollar.drops.R;

import home.HomeFragment;
import home.ThemeListFragment;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import theme.ThemeManager;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ThemeServer server;
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = ThemeServer.start(0);
        RequestManager.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 times with a 20 ms sleep, about ten seconds, running queued main thread work
     * each round. It then asserts once more, so a timeout fails the test instead of passing
     * silently.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Stores controller and activity in fields for the tests. The two waits are needed because the
     * child fragment and its cards appear only after the server answers.
     */
    private RecyclerView start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("f0") != null);
        ThemeListFragment list = (ThemeListFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(() -> cards(list) > 0);
        return list.getView().findViewById(R.id.recyclerList);
    }

    /**
     * Counts only ThemePageItem entries, so non-card rows in the adapter do not make the list look
     * loaded.
     */
    private static int cards(ThemeListFragment list) {
        int n = 0;
        for (Object item : list.themeAdapter.items) {
            n += item instanceof ThemePageItem ? 1 : 0;
        }
        return n;
    }

    /**
     * Casts the row at position to ThemePageItem, so it throws ClassCastException if that row is
     * not a card.
     */
    private static String key(RecyclerView list, int position) {
        return ((ThemePageItem) ((ui.ThemePageAdapter) list.getAdapter()).items.get(position)).getPageItem().toItem().key;
    }

    /**
     * Idles the main looper after the click so that work the click posts has run before the caller
     * asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts, destroys and starts again, so the second run checks state left behind in the same
     * process. It expects three tabs and four rows on the first page, and six rows once scrolling
     * has loaded the next page.
     */
    @Test
    @Config(qualifiers = "w320dp-h250dp") // the first page of cards fills the list
    public void homeShowsCategoryTabsAndPagedThemeCards() throws Exception {
        start();
        activity.finish();
        controller.destroy(); // left, then started again in the same process
        RecyclerView list = start();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Popular", tabs.getTabAt(0).getText().toString());
        assertEquals("Neon", tabs.getTabAt(2).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("gold_drops", key(list, 0));

        // Scrolling down loads the next page. The wait holds until exactly six rows are present,
        // with red_heart last at index 5.
        list.scrollBy(0, 1000);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("red_heart", key(list, 5));

        // Row 1 is the blue_wave card. Clicking its preview must start the detail activity with
        // the item as a parcelable extra.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.previewIV).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bralerix.ui.themes.detail.ThemeDetailActivity", detail.getComponent().getClassName());
        Item item = detail.getParcelableExtra("key_item");
        assertEquals("blue_wave", item.key);
        assertEquals("com.bralerix.theme.blue_wave", item.pkgName);

        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // Detaching and reattaching rebuilds the fragment's view. The observer count on
        // categoryData, read by reflection, must still be 1 afterwards.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow(); // its view made again
        assertEquals(1, ((SafeIterableMap<?, ?>) ReflectionHelpers.getField(home.getViewModel().categoryData, "mObservers")).size());
    }

    @Test
    public void errorStateThenRetryShowsCards() throws Exception {
        // Reads the port out of the base URL so a new server can use it after this one stops; for
        // example, a URL ending in :8080/ gives 8080.
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/", "$1"));
        server.stop();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View retry = activity.findViewById(R.id.statusRetryBtn);
        // With no server, the home screen must reach its error state and show the retry button.
        // The restart on the old port lets the retry succeed.
        waitFor(retry::isShown);
        server = ThemeServer.start(port);
        retry.performClick();
        waitFor(() -> ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount() == 3);
        assertFalse(retry.isShown());
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("f0") instanceof ThemeListFragment
                && cards((ThemeListFragment) home.getChildFragmentManager().findFragmentByTag("f0")) > 0);
    }

    @Test
    public void applyAndPreviewOpenSetupThenTryout() throws Exception {
        start();
        // With no keyboard enabled, both apply and the keyboard preview lead to
        // SetupKeyboardActivity.
        click(R.id.applyV);
        Intent setup = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.inputmethod.latin.setup.SetupKeyboardActivity", setup.getComponent().getClassName());
        click(R.id.KeyboardContainer);
        assertEquals(setup.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());

        // Enables this package's LatinIME and makes it the default, then returns RESULT_OK from
        // setup. After that the tryout must open with type 1 and source keyboard, and a later
        // preview click must open it the same way.
        String pkg = activity.getPackageName();
        shadowOf(activity.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(pkg, "com.android.inputmethod.latin.LatinIME", "ime", null)));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                pkg + "/com.android.inputmethod.latin.LatinIME");
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTryout(shadowOf(activity).getNextStartedActivity(), 1, pkg, "keyboard");
        click(R.id.KeyboardContainer);
        assertTryout(shadowOf(activity).getNextStartedActivity(), 1, pkg, "keyboard");
    }

    private static void assertTryout(Intent intent, int type, String pkg, String source) {
        assertEquals("com.bralerix.ui.tryout.TryoutKeyboardActivity", intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("key_tryout_type", 0));
        assertEquals(pkg, intent.getStringExtra("key_package_name"));
        assertEquals(source, intent.getStringExtra("key_source"));
    }

    @Test
    public void moreOpensSettingsAndDiyOpensTryoutOfNewCustomTheme() throws Exception {
        start();
        click(R.id.app_more);
        assertEquals("com.bralerix.ui.settings.AppSettingsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // customThemeList lives on a singleton that survives between tests, so the size is read
        // before the click and the new theme is taken at index before.
        int before = ThemeManager.Holder.INSTANCE.customThemeList.size();
        click(R.id.diyFloatAction);
        assertEquals(before + 1, ThemeManager.Holder.INSTANCE.customThemeList.size());
        String custom = ThemeManager.Holder.INSTANCE.customThemeList.get(before).packageName;
        assertTryout(shadowOf(activity).getNextStartedActivity(), 5, custom, "diy");
    }

    @Test
    public void backShowsExitDialogNoStaysOkLeaves() throws Exception {
        start();
        // Back is pressed twice. The first time the exit dialog is answered no and the activity
        // stays; the second time it is answered ok and the activity finishes. The dialog must be
        // removed both times.
        for (int id : new int[] {R.id.noTV, R.id.okTV}) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit_app");
            assertTrue(dialog.getDialog().isShowing());
            dialog.getDialog().findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isAdded());
            assertEquals(id == R.id.okTV, activity.isFinishing());
        }
    }
}
