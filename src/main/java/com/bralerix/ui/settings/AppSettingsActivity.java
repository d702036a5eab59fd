/*
 * Shows the app's settings menu as a list. MenuAdapter feeds the RecyclerView in a manually built
 * binding. MenuViewModel is resolved lazily from this activity's ViewModelStore, and its actions
 * are handled by an ActionObserver. Clicks on list entries go to a handler keyed on
 * MenuAction.type, which opens the matching screen, mail composer, FAQ page or share sheet and
 * logs an app_menu event. Entries that need a working keyboard first call launchSetupIfNeeded; it
 * starts the setup screen through setupLauncher and returns true, so the entry does nothing else.
 * LAUNCHER opens this screen from a given Context.
 */
package com.bralerix.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import bundles.BundleFactory;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import databinding.ActivityAppSettingsBinding;

import dictionary.DictionaryConstants;

import java.util.Locale;

import keyboard.KeyboardStatus;

import menu.MenuAction;
import menu.MenuAdapter;
import menu.MenuViewModel;

import navigation.ActivityHelper;

import observers.ActionObserver;

import kotlin.Unit;

import setup.KeyboardSetupChecker;

import shared.KeyboardState;

import theme.ThemeInfo;
import theme.ThemeManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import listeners.KeyboardApplyClickListener;

/**
 * 应用设置菜单界面
 */
public final class AppSettingsActivity extends BindingActivity {
    public static final Launcher LAUNCHER = new Launcher();
    /**
     * Resolves the MenuViewModel on the first getValue. Because it comes from the activity's own
     * store, the same instance survives configuration changes.
     */
    public final ViewModelLazy viewModel;
    public final MenuAdapter adapter;
    /**
     * Registered in the constructor, before the activity is started, as the activity result API
     * requires. The callback is empty, so any result from the setup screen is ignored.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;

    public AppSettingsActivity() {
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MenuViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        this.adapter = new MenuAdapter();
        this.setupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                });
    }

    /**
     * Returns false when no setup is required, which lets the caller go on. Otherwise it starts
     * the setup screen and returns true, so the caller skips its own action.
     */
    public final boolean launchSetupIfNeeded() {
        if (!KeyboardSetupChecker.isSetupRequired(this)) {
            return false;
        }
        ThemeInfo theme = ThemeManager.Holder.INSTANCE.currentTheme;
        String themeId = null;
        String themeName = theme != null ? theme.name : null;
        // fallback first stands in for a missing theme name and is then reused for the id slot.
        // Example: a current theme with a name but a null id yields the name and an empty id. No
        // current theme yields empty values for both.
        String fallback = "";
        if (themeName == null) {
            themeName = fallback;
        }
        if (theme != null) {
            themeId = theme.id;
        }
        if (themeId != null) {
            fallback = themeId;
        }
        Bundle bundle = BundleFactory.build("settings", themeName, fallback);
        Intent intent = new Intent(this, SetupKeyboardActivity.class);
        intent.putExtra("extra_bundle", bundle);
        ActivityResultLauncher activityResultLauncher = setupLauncher;
        ActivityHelper.launch(activityResultLauncher, intent);
        return true;
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_app_settings, null, false);
        // i holds the id of the view being looked up, so the exception below names the first one
        // missing. That is recycler_list1 if the list is absent, or tool_bar if only the toolbar
        // is.
        int i = R.id.recycler_list1;
        RecyclerView recyclerList = ViewBindings.findChildViewById(inflate, R.id.recycler_list1);
        if (recyclerList != null) {
            i = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(inflate, R.id.tool_bar);
            if (toolBar != null) {
                return new ActivityAppSettingsBinding(
                        (LinearLayout) inflate,
                        recyclerList,
                        toolBar
                );
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(i)));
    }

    /**
     * Observes actions with this activity as the lifecycle owner, then installs the click handler
     * on the adapter.
     */
    @Override
    public final void observeMenuActions() {
        ((MenuViewModel) this.viewModel.getValue())
                .actions.observe(this, new ActionObserver(this, 5));

        // Handles a click on a menu entry, keyed by the entry's type
        final class MenuItemClickHandler extends Lambda implements Function1 {
            public MenuItemClickHandler() {
                // Arity 1 matches the single MenuAction argument of invoke.
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                MenuAction item = (MenuAction) o;
                AppSettingsActivity activity = AppSettingsActivity.this;
                Launcher companion = AppSettingsActivity.LAUNCHER;
                // Types without a case, such as 2, 4 or 8, fall to default and do nothing.
                int type = item.type;
                switch (type) {
                    case 1:
                        // Opens the system user-dictionary screen by action name. The event is
                        // logged only when setup did not take over.
                        if (!activity.launchSetupIfNeeded()) {
                            int dictionaryMode = DictionaryConstants.MODE;
                            Intent intent = new Intent();
                            intent.setAction("android.settings.USER_DICTIONARY_SETTINGS");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            EventLogger.track(activity, "app_menu", "personal_dictionary", "item");
                        }
                        break;
                    case 3:
                        // Also requires a current keyboard state. If it is null, nothing opens and
                        // no event is logged.
                        if (!activity.launchSetupIfNeeded() && KeyboardState.instance.current != null) {
                            Intent intent = new Intent();
                            intent.setClass(activity, LanguageChooserActivity.class);
                            // With NEW_TASK, CLEAR_TOP brings an existing language chooser forward
                            // and closes the activities above it instead of stacking a second
                            // copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            activity.startActivity(intent);
                            EventLogger.track(activity, "app_menu", "language", "item");
                        }
                        break;
                    case 5:
                        if (!activity.launchSetupIfNeeded()) {
                            // If the keyboard status is not loaded, a toast replaces navigation.
                            // The settings event is logged in both cases.
                            if (KeyboardStatus.isLoaded()) {
                                activity.startActivity(new Intent(activity, SettingsActivity.class));
                            } else {
                                activity.showToast(R.string.setting_load_failed);
                            }
                            EventLogger.track(activity, "app_menu", "settings", "item");
                        }
                        break;
                    case 6: {
                        String email = activity.getString(R.string.email);
                        String subject = activity.getString(R.string.title_feedback);
                        // Any failure, such as no app handling a mailto SENDTO, is ignored, and
                        // the feedback event is logged regardless.
                        try {
                            Uri uri = Uri.parse("mailto:" + email);
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(uri);
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                            intent.putExtra("android.intent.extra.TEXT", "");
                            activity.startActivity(intent);
                        } catch (Exception ignored) {
                        }
                        EventLogger.track(activity, "app_menu", "feedback", "item");
                        break;
                    }
                    case 7: {
                        // Language comes from the resource configuration, while country comes from
                        // the default Locale, so the two may differ. Country falls back to US if
                        // the lookup throws. Example: language de and country AT give
                        // lang=de&country=AT, followed by version=0, the device manufacturer and
                        // type=faq.
                        Locale locale = activity.getResources().getConfiguration().locale;
                        StringBuilder builder = new StringBuilder(
                                "https://api.assets.example/assets/getAssets?packageName=com.neon.led.theme.keyboard&lang=")
                                .append(locale.getLanguage()).append("&country=");
                        String country = "US";
                        try {
                            country = Locale.getDefault().getCountry();
                        } catch (Exception ignored) {
                        }
                        String url = builder.append(country)
                                .append("&version=0&phone=").append(Build.MANUFACTURER).append("&type=faq").toString();
                        String title = activity.getString(R.string.title_faq);
                        // WebViewActivity receives the page through the title and url extras.
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                        EventLogger.track(activity, "app_menu", "help", "item");
                        break;
                    }
                    case 9:
                        activity.startActivity(new Intent(activity, AboutActivity.class));
                        EventLogger.track(activity, "app_menu", "about", "item");
                        break;
                    case 11:
                        try {
                            // The share text is the formatted about_share_content string followed
                            // directly by the store link, with no separator added here.
                            String content = activity.getString(R.string.about_share_content,
                                    activity.getString(com.kika.modulesystem.R.string.app_name))
                                    + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.golden.dollar.drops";
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", content);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Shown through a chooser titled with title_about. Failures are
                            // printed, and the share event is still logged.
                            activity.startActivity(Intent.createChooser(intent,
                                    activity.getResources().getString(R.string.title_about)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        EventLogger.track(activity, "app_menu", "share", "item");
                        break;
                    default:
                        break;
                }
                // Unit.INSTANCE satisfies the Function1 return type and carries no meaning.
                return Unit.INSTANCE;
            }
        }
        this.adapter.onItemClick = new MenuItemClickHandler();
    }

    @Override
    public final void setupViews() {
        ((ActivityAppSettingsBinding) getBinding()).recyclerList1.setAdapter(this.adapter);
        ((ActivityAppSettingsBinding) getBinding()).toolBar
                .setNavigationOnClickListener(new KeyboardApplyClickListener(this, 3));
    }

    /**
     * Starts the screen with no FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context.
     * Starting without that flag from a non-Activity context can throw.
     */
    public static final class Launcher {
        public final void start(Context context) {
            context.startActivity(new Intent(context, AppSettingsActivity.class));
        }
    }
}
