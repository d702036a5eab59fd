/*
 * Runs a screen where the user tries out a keyboard theme, driven by the tryout type, package,
 * source and target extras built by `IntentFactory`. `initData` reads those extras, binds the
 * toolbar and preview container, starts `LoadTryoutJob`, and either shows the soft input on the
 * text field, falls back to a delayed preview, or applies the theme through `loadTheme`.
 * `loadTheme` reports success on the view model's `themeLoaded`. `setupContent` seeds the message
 * list, attaches a `KeyboardFitter` whose shown-callback drives a rate-dialog counter, and wires
 * view model observers and a banner ad. The lifecycle methods forward resume and pause to the
 * preview container for theme tryouts, retry the soft input after resume, manage ads and detach
 * listeners on destroy.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdInstance;
import ads.AdManager;

import analytics.AnalyticsUtils;

import apktheme.ApkTheme;

import appstate.BundleFactory;

import base.BindingActivity;

import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.event.app.EventTracker;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import kotlin.Unit;

import helpers.ThemeCreatorHelper;

import customtheme.CustomTheme;

import databinding.TryoutKeyboardActivityBinding;

import fitter.KeyboardFitter;

import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.ActivityClickListener;

import localtheme.LocalTheme;

import observers.ActivityEventObserver;
import observers.ActivityObserver;

import org.greenrobot.eventbus.EventBus;

import packtheme.PackTheme;

import rate.RateHelper;

import results.ActivityResultHandler;

import setup.KeyboardSetupChecker;

import analytics.EventReporter;

import theme.Theme;
import theme.ThemeManager;

import tracker.TrackEvent;

import utils.InputUtils;
import utils.KeyboardUtils;

import viewmodel.LoadTryoutJob;
import app.diy.DataErrorObserver;
import viewmodel.TryoutAdapter;
import viewmodel.TryoutKeyboardViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.Extensions;
import event.KeyboardEvent;
import task.ShowAction;

public final class TryoutKeyboardActivity extends BindingActivity {

    /**
     * Maps a theme's class to a tryout type code: `LocalTheme` gives 4, `ApkTheme` 1, `PackTheme`
     * 3, `CustomTheme` 5, and anything else, including null, gives 15 with an empty package. Only
     * types 1 and 3 count as theme tryouts in `isThemeTryout`.
     */
    public static final class IntentFactory {
        public Intent createIntentForTheme(Context context, String source, Theme theme) {
            Intent intent;
            String pkgName;
            // A null theme fails every `instanceof` check and falls to the type-15 branch, which
            // is how `newIntent` gets its intent.
            if (theme instanceof LocalTheme) {
                intent = createIntentWithType(context, 4, source);
                pkgName = ((LocalTheme) theme).packageName;
            } else if (theme instanceof ApkTheme) {
                pkgName = ((ApkTheme) theme).apkPackageName;
                return createPackageIntent(context, pkgName, source);
            } else if (theme instanceof PackTheme) {
                pkgName = ((PackTheme) theme).packPackageName;
                return createPreviewIntent(context, pkgName, source);
            } else if (theme instanceof CustomTheme) {
                intent = createIntentWithType(context, 5, source);
                pkgName = ((CustomTheme) theme).packageName;
            } else {
                return new Intent(context, TryoutKeyboardActivity.class)
                        .putExtra("key_tryout_type", 15)
                        .putExtra("key_package_name", "")
                        .putExtra("key_source", source);
            }
            // Only the local and custom branches reach this point; the other branches return
            // earlier.
            intent.putExtra("key_package_name", pkgName);
            return intent;
        }

        /**
         * Uses type 1, so the resulting screen treats the package as a theme tryout and feeds it
         * to the preview container.
         */
        public Intent createPackageIntent(Context context, String packageName, String source) {
            Intent intent = createIntentWithType(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        public Intent createIntentWithType(Context context, int type, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Produces the same extras that `createIntentWithType` would with type 3, plus the package
         * name.
         */
        public Intent createPreviewIntent(Context context, String packageName, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }
    }

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Creates the view model on the first `getValue`, through `getViewModel`.
     */
    public final ViewModelLazy viewModel;

    /**
     * Gives type 15 with an empty package and empty source. With an empty package, `initData`
     * skips the theme lookup and goes straight to `ensurePreview`.
     */
    public static final Intent newIntent(Context context) {
        return Companion.createIntentForTheme(context, "", null);
    }

    public TryoutKeyboardActivity() {
        this.activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 1));

        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TryoutKeyboardViewModel.class),
                new ViewModelStoreProducer(this),
                new ViewModelFactoryProducer(this));
    }

    /**
     * The value 1 is also used when the intent lacks the type extra.
     */
    public int tryoutType = 1;

    public String packageName = "";

    public String source = "";

    /**
     * Only read when `source` is "more_keyboard"; in that case it replaces both the key and the
     * display name in analytics.
     */
    public String target = "";

    /**
     * Null until `setupContent` creates it, which is why `onDestroy` checks for null.
     */
    public KeyboardFitter keyboardFitter;

    public final TryoutAdapter adapter = new TryoutAdapter();

    /**
     * Posted on the text field 200 ms after `showPreview` hides the preview frame and activate
     * button.
     */
    public final ShowAction showPreviewRunnable = new ShowAction(this, 6);

    public final NativeAdListener themeListener = new NativeAdListener();

    /**
     * Counts keyboard shows in preferences while rating is enabled. Trace: a stored 0 becomes 1
     * with no dialog; on the next show, 1 becomes 2, the dialog opens, the rate flag is set and
     * the event is reported. From then on the count is 2, so the block is skipped. While rating is
     * disabled, the count does not advance.
     */
    public final KeyboardFitter.Listener keyboardStateListener = new KeyboardFitter.Listener() {
        @Override
        public final void onKeyboardShown() {
            TryoutKeyboardActivity activity = TryoutKeyboardActivity.this;
            RateHelper rateHelper = new RateHelper(activity);
            boolean rateEnabled = rateHelper.isRateEnabled();
            int completeCount = rateHelper.preferences.getInt("setup_keyboard_complete_count", 0);
            if (completeCount < 2 && rateEnabled) {
                int newCount = completeCount + 1;
                if (newCount == 2) {
                    rateHelper.showRateDialog(activity, null);
                    rateHelper.preferences.edit()
                            .putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                    EventReporter.report(activity, "theme_rate_dialog", "rate_dialog_show");
                }
                rateHelper.preferences.edit().putInt("setup_keyboard_complete_count", newCount).apply();
            }
        }

        @Override
        public final void onKeyboardHidden() {
            // nothing to do when the keyboard closes
        }
    };

    /**
     * A shared static factory; `newIntent` and outside callers build intents through it.
     */
    public static final IntentFactory Companion = new IntentFactory();

    /**
     * Looks up each required child in a fixed order, updating `missingId` before each lookup, so a
     * failure reports the first absent view. For example, if `bgIV` is absent, `missingId` holds
     * `R.id.bgIV` when the nesting falls through, and the exception names that resource. The
     * layout root must be a `ConstraintLayout`; it is passed twice, and the second copy is read as
     * `rootLayout` in `setupContent`.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        int missingId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(view,
                R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            missingId = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adContainer != null) {
                missingId = R.id.bgIV;
                AppCompatImageView bgIV = ViewBindings.findChildViewById(view, R.id.bgIV);
                if (bgIV != null) {
                    missingId = R.id.et_keyboard_try;
                    AppCompatEditText etKeyboardTry = ViewBindings.findChildViewById(view,
                            R.id.et_keyboard_try);
                    if (etKeyboardTry != null) {
                        missingId = R.id.flActivate;
                        FrameLayout flActivate = ViewBindings.findChildViewById(view, R.id.flActivate);
                        if (flActivate != null) {
                            missingId = R.id.flPreview;
                            FrameLayout flPreview = ViewBindings.findChildViewById(view, R.id.flPreview);
                            if (flPreview != null) {
                                missingId = R.id.inputView;
                                View inputView = ViewBindings.findChildViewById(view, R.id.inputView);
                                if (inputView != null) {
                                    missingId = R.id.ivEmojiAction;
                                    if (ViewBindings.findChildViewById(view,
                                            R.id.ivEmojiAction) != null) {
                                        missingId = R.id.keyPopupTV;
                                        if (ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                            missingId = R.id.keyboardBackgroundIV;
                                            if (ViewBindings.findChildViewById(view,
                                                    R.id.keyboardBackgroundIV) != null) {
                                                missingId = R.id.keyboardParent;
                                                if (ViewBindings.findChildViewById(view,
                                                        R.id.keyboardParent) != null) {
                                                    missingId = R.id.keyboardView;
                                                    if (ViewBindings.findChildViewById(view,
                                                            R.id.keyboardView) != null) {
                                                        missingId = R.id.moreOptionIV;
                                                        if (ViewBindings.findChildViewById(view,
                                                                R.id.moreOptionIV) != null) {
                                                            missingId = R.id.recyclerList;
                                                            RecyclerView recyclerList = ViewBindings
                                                                    .findChildViewById(view, R.id.recyclerList);
                                                            if (recyclerList != null) {
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                missingId = R.id.stickerIV;
                                                                if (ViewBindings.findChildViewById(view,
                                                                        R.id.stickerIV) != null) {
                                                                    missingId = R.id.stripeView;
                                                                    FrameLayout stripeView = ViewBindings
                                                                            .findChildViewById(view, R.id.stripeView);
                                                                    if (stripeView != null) {
                                                                        missingId = R.id.toolBar;
                                                                        TryToolBarLayout toolBar = ViewBindings
                                                                                .findChildViewById(view, R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            missingId = R.id.tvActivate;
                                                                            AppCompatTextView tvActivate = ViewBindings
                                                                                    .findChildViewById(view, R.id.tvActivate);
                                                                            if (tvActivate != null) {
                                                                                return new TryoutKeyboardActivityBinding(root,
                                                                                        keyboardContainer, adContainer, bgIV,
                                                                                        etKeyboardTry, flActivate, flPreview,
                                                                                        inputView, recyclerList, root,
                                                                                        stripeView, toolBar, tvActivate);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the exception message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "TryoutKeyboardActivity";
    }

    public final boolean isThemeTryout() {
        // True only for types 1 (APK theme) and 3 (pack theme); these types drive the preview
        // container in `initData`, `onResume` and `onPause`.
        return this.tryoutType == 1 || this.tryoutType == 3;
    }

    /**
     * `source` is never null because both the field initializer and `initData` default it to "",
     * so the string switch cannot throw. For example, source "store" yields the package name.
     */
    public final String getKeyName() {
        switch (this.source) {
            case "more_keyboard":
                return target;
            case "keyboard":
                return "keyboard";
            case "diy":
                return "diy";
            default:
                return packageName;
        }
    }

    /**
     * The default branch reads the toolbar title, so it only gives a real name after
     * `bindThemePackage` has run. `initData` calls it after that binding.
     */
    public final String getDisplayName() {
        switch (this.source) {
            case "more_keyboard":
                return target;
            case "keyboard":
                return "keyboard";
            case "diy":
                return "diy";
            default:
                return ((TryoutKeyboardActivityBinding) getBinding()).toolBar.getThemeName();
        }
    }

    public final TryoutKeyboardViewModel getViewModel() {
        return (TryoutKeyboardViewModel) viewModel.getValue();
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to type 1 and empty strings, keeping every string field
            // non-null.
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String packageNameExtra = intent.getStringExtra("key_package_name");
            packageName = packageNameExtra != null ? packageNameExtra : "";
            String sourceExtra = intent.getStringExtra("key_source");
            source = sourceExtra != null ? sourceExtra : "";
            String targetExtra = intent.getStringExtra("key_target");
            target = targetExtra != null ? targetExtra : "";
        }
        // Only APK and pack tryouts hand the package to the preview container; the matching
        // `resume` and `pause` calls use the same check.
        if (isThemeTryout()) {
            ((TryoutKeyboardActivityBinding) getBinding()).keyboardContainer.set(packageName);
        }

        // Layout
        RecyclerView recyclerList = ((TryoutKeyboardActivityBinding) getBinding()).recyclerList;
        recyclerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerList.setAdapter(adapter);

        // Data
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadTryoutJob(this, null));

        ((TryoutKeyboardActivityBinding) getBinding()).toolBar.bindThemePackage(packageName);
        // An empty package shows the preview straight away. Otherwise nothing happens here while
        // the keyboard still needs setup. Once it is set up, the soft input (or the preview) shows
        // when the package is the current theme, and else loadTheme tries to apply it.
        if (packageName.length() == 0) {
            ensurePreview();
        } else {
            boolean setupRequired = KeyboardSetupChecker.isSetupRequired(this);
            boolean themeInstalled = ThemeManager.Holder.INSTANCE.isCurrentTheme(packageName);
            if (!setupRequired) {
                if (themeInstalled) {
                    ensurePreview();
                } else {
                    loadTheme();
                }
            }
        }

        // Hides the soft input and closes the screen
        final class ExitAction extends Lambda implements Function0 {
            ExitAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                InputUtils.hideSoftInput(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        ((TryoutKeyboardActivityBinding) getBinding()).toolBar.setNavigationListener(new ExitAction());
        ((TryoutKeyboardActivityBinding) getBinding()).tvActivate.setOnClickListener(
                new ActivityClickListener(this, 8));
        TrackEvent.Extra event;
        String category;
        String action;
        // Type 15 (the generic entry from `newIntent`) logs a different category and omits the
        // name, key, count and source fields.
        if (tryoutType == 15) {
            event = AnalyticsUtils.newExtra(App.getContext());
            category = "check_out_activity_layout";
            action = "check_out_activity_layout_kb_open";
        } else {
            event = AnalyticsUtils.newExtra(App.getContext());
            event.put("name", getDisplayName());
            event.put("key", getKeyName());
            event.put("n", String.valueOf(BundleFactory.getCount(this)));
            event.put("source", source);

            category = "theme_apply_page";
            action = "show";
        }
        EventTracker.log(category, action, event);
    }

    @Override
    public final void setupContent() {
        // Seeds the list with one title item stamped with the current hour and minute, for example
        // "14:05"; the capacity of 2 is only an initial size.
        TryoutKeyboardViewModel model = getViewModel();
        KeyboardSetupChecker.isSetupRequired(this);
        ArrayList<Multiple> list = new ArrayList<>(2);
        String format = new SimpleDateFormat("HH:mm").format(new Date());
        list.add(new TryoutKeyboardTitle(0, format));
        model.items.setValue(list);
        ConstraintLayout root = ((TryoutKeyboardActivityBinding) getBinding()).rootLayout;
        // The fitter is sized from the stored keyboard height, and the rate counter listener joins
        // its listener list. `onDestroy` later removes the fitter from the root's global-layout
        // listeners.
        keyboardFitter = new KeyboardFitter(root, KeyboardUtils.getKeyboardHeight(this));
        keyboardFitter.listeners.add(keyboardStateListener);

        getViewModel().keyboardState.observe(this, new ActivityObserver(this, 10));
        getViewModel().activateState.observe(this, new ActivityEventObserver(this, 8));
        getViewModel().status.observe(this, DataErrorObserver.INSTANCE);

        FrameLayout adContainer = ((TryoutKeyboardActivityBinding) getBinding()).adContainer;
        AdManager adManager = AdManager.INSTANCE;
        // Shows the banner now, then preloads another for the same placement.
        adManager.showBanner(adContainer, "max_banner", null, this);
        adManager.preload(this, "max_banner", null);
    }

    /**
     * Looks the package up as an APK theme, then a pack theme, then a saved theme. The first hit
     * is applied and `themeLoaded` becomes true; no hit sets it to false. For example, a package
     * known only as a saved theme is applied from the saved entry. `setValue` must run on the main
     * thread, as `LiveData` requires.
     */
    public final void loadTheme() {
        TryoutKeyboardViewModel model = getViewModel();
        String packageName = this.packageName;
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        Theme theme = themeManager.findApkTheme(packageName);
        if (theme == null) {
            theme = themeManager.findPackTheme(packageName);
        }
        if (theme == null) {
            // walks the local themes up to a matching one; the match itself is not used
            Iterator iterator = ((ArrayList) themeManager.getLocalThemes()).iterator();
            while (iterator.hasNext()
                    && !Objects.equals(((LocalTheme) iterator.next()).packageName, packageName)) {
            }
        }
        if (theme == null) {
            theme = ThemeManager.Holder.INSTANCE.findSavedTheme(packageName);
        }
        MutableLiveData<Boolean> result;
        Boolean loaded;
        if (theme == null) {
            result = model.themeLoaded;
            loaded = Boolean.FALSE;
        } else {
            ThemeManager.Holder.INSTANCE.applyTheme(theme);
            result = model.themeLoaded;
            loaded = Boolean.TRUE;
        }
        result.setValue(loaded);
    }

    @Override
    public final void finish() {
        // Every exit through `finish`, including the toolbar's back arrow, first shows the "apply"
        // ad when one is loaded.
        AdInstance applyAd = AdManager.INSTANCE.getAd("apply");
        if (applyAd != null) {
            applyAd.show(this);
        }
        super.finish();
    }

    @Override
    public final void onDestroy() {
        // Removes this screen's listener from the "native4" ad, so the ad no longer holds a
        // reference to the destroyed activity.
        AdInstance nativeAd = AdManager.INSTANCE.getAd("native4");
        if (nativeAd != null) {
            nativeAd.removeListener(themeListener);
        }
        KeyboardFitter fitter = keyboardFitter;
        if (fitter != null) {
            // The fitter registered itself as a global-layout listener on the root view, so it is
            // removed here to stop layout callbacks after destroy.
            fitter.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(fitter);
        }
        EventBus.getDefault().post(new KeyboardEvent(23, null));
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // When the keyboard is set up and the soft input cannot be shown, this falls back to
        // the preview. showSoftInput only runs when the keyboard is set up.
        if (!KeyboardSetupChecker.isSetupRequired(this)
                && !InputUtils.showSoftInput(this, ((TryoutKeyboardActivityBinding) getBinding()).etKeyboardTry)) {
            showPreview();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preloads the ads used later by `finish` ("apply") and `onDestroy` ("native4") each time
        // the screen resumes.
        AdManager.INSTANCE.preload(this, "native4", null);
        AdManager.INSTANCE.preload(this, "apply", null);
        // Pairs with the pause in `onPause`, and only for the tryout types whose container was
        // given a package.
        if (isThemeTryout()) {
            ((TryoutKeyboardActivityBinding) getBinding()).keyboardContainer.resume();
        }
    }

    /**
     * Hides the preview frame and activate button at once, then defers the rest of the work by 200
     * ms through `showPreviewRunnable`.
     */
    public final void showPreview() {
        FrameLayout flPreview = ((TryoutKeyboardActivityBinding) getBinding()).flPreview;
        Extensions.gone(flPreview);
        AppCompatTextView tvActivate = ((TryoutKeyboardActivityBinding) getBinding()).tvActivate;
        Extensions.gone(tvActivate);
        ((TryoutKeyboardActivityBinding) getBinding()).etKeyboardTry.postDelayed(showPreviewRunnable, 200L);
    }

    /**
     * Shows the preview only when the soft input could not be shown on the try-out field.
     */
    public final void ensurePreview() {
        if (!InputUtils.showSoftInput(this, ((TryoutKeyboardActivityBinding) getBinding()).etKeyboardTry)) {
            showPreview();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isThemeTryout()) {
            ((TryoutKeyboardActivityBinding) getBinding()).keyboardContainer.pause();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Marks the app as in the foreground while this screen is started; `onStop` clears the
        // flag.
        BundleFactory.setForeground(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        BundleFactory.setForeground(false);
    }

    @Override
    public final void onInitialize() {
        super.onInitialize();
        // Runs after the superclass's own initialization.
        ThemeCreatorHelper.initialize(this);
    }
}
