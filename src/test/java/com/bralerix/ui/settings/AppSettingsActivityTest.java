/*
 * Tests AppSettingsActivity and the screens it opens. setUp builds an InputMethodInfo for this
 * package's LatinIME with en_US and en_GB subtypes, and sets the current keyboard to en_US.
 * setKeyboardUp enables that method and makes it the default; the entries need this to open their
 * own screens rather than setup. click lays the list out, clicks one row and returns the intent
 * that row started.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;
import com.ikeyboard.theme.golden.dollar.drops.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import databinding.ActivityAppSettingsBinding;
import setting.KeyboardSettings;
import shared.KeyboardState;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private InputMethodInfo ime;

    @Before
    public void setUp() {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.serviceInfo = new android.content.pm.ServiceInfo();
        info.serviceInfo.packageName = app.getPackageName();
        info.serviceInfo.name = LatinIME.class.getName();
        info.serviceInfo.applicationInfo = app.getApplicationInfo();
        // Two subtypes give the language chooser a second row, en_GB, to pick.
        ime = new InputMethodInfo(info, false, null, Arrays.asList(subtype("en_US"), subtype("en_GB")), 0, false);
        // KeyboardState.instance is shared across tests, so each test starts from en_US.
        KeyboardState.instance.current = "en_US";
    }

    private void setKeyboardUp() {
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(ime));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(app.getPackageName(), LatinIME.class.getName()).flattenToShortString());
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out, so this is done before each
     * lookup. The result is null when the click started nothing, as in the toast case.
     */
    private Intent click(AppSettingsActivity activity, int position) {
        RecyclerView list = ((ActivityAppSettingsBinding) activity.getBinding()).recyclerList1;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachEntryStartsItsScreenAndLogs() {
        setKeyboardUp();
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // Seven rows in this order: user dictionary, language, keyboard settings, feedback mail,
        // FAQ, about and share. Each row is checked by the intent it starts.
        assertEquals(7, activity.adapter.getItemCount());
        assertEquals("android.settings.USER_DICTIONARY_SETTINGS", click(activity, 0).getAction());
        assertEquals(LanguageChooserActivity.class.getName(), click(activity, 1).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(activity, 2).getComponent().getClassName());
        Intent mail = click(activity, 3);
        assertEquals("mailto:" + app.getString(R.string.email), mail.getDataString());
        assertEquals(app.getString(R.string.title_feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent faq = click(activity, 4);
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(app.getString(R.string.title_faq), faq.getStringExtra("title"));
        assertTrue(faq.getStringExtra("url").endsWith("&type=faq"));
        assertEquals(AboutActivity.class.getName(), click(activity, 5).getComponent().getClassName());
        Intent share = click(activity, 6);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps a send intent in a chooser. The inner text must end with the details link
        // for this package.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=" + app.getPackageName()));
        // All EventTracker messages are joined so each action can be found as app_menu/ followed
        // by the action and a space. The space stops one action name from matching as the prefix
        // of a longer one.
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            logs.append(item.msg).append('\n');
        }
        for (String action : Arrays.asList("personal_dictionary", "language", "settings", "feedback", "help", "about", "share")) {
            assertTrue(action, logs.indexOf("app_menu/" + action + " ") >= 0);
        }
    }

    @Test
    public void setupComesFirstAndSettingsNeedALoadedKeyboard() {
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // With no enabled default keyboard, each of the first three rows leads to
        // SetupKeyboardActivity instead of its own screen.
        for (int position = 0; position < 3; position++) {
            assertEquals(SetupKeyboardActivity.class.getName(), click(activity, position).getComponent().getClassName());
        }
        setKeyboardUp();
        // With the keyboard set up but no current keyboard, the settings row starts nothing and
        // shows the load failed toast.
        KeyboardState.instance.current = null;
        assertNull(click(activity, 2));
        assertEquals(app.getString(R.string.setting_load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedScreensDoTheirWork() {
        // The language chooser gets ime's subtypes through the input method list. Clicking
        // position 1 picks en_GB.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setInputMethodInfoList(Collections.singletonList(ime));
        ListView languages = (ListView) ((android.view.ViewGroup) Robolectric.buildActivity(LanguageChooserActivity.class)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        languages.performItemClick(null, 1, 1);
        assertEquals("en_GB", KeyboardState.instance.current);

        LinearLayout switches = (LinearLayout) ((android.view.ViewGroup) Robolectric.buildActivity(SettingsActivity.class)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        // The first switch on the settings screen turns split mode on, which is read back through
        // a new KeyboardSettings.
        switches.getChildAt(0).performClick();
        assertTrue(new KeyboardSettings().isSplitMode());

        Intent page = new Intent(app, WebViewActivity.class).putExtra("title", "FAQ").putExtra("url", "https://faq.example/page");
        LinearLayout web = (LinearLayout) ((android.view.ViewGroup) Robolectric.buildActivity(WebViewActivity.class, page)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        // The web view is the layout's second child and must have loaded the url passed in the
        // intent.
        assertEquals("https://faq.example/page", shadowOf((WebView) web.getChildAt(1)).getLastLoadedUrl());
    }

    private static InputMethodSubtype subtype(String locale) {
        return new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale(locale).setSubtypeMode("keyboard").build();
    }
}
