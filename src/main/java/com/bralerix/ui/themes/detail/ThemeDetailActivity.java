/*
 * Shows a theme detail page that either downloads a pack theme or sends the user to a keyboard
 * tryout screen. handleIntent reads the theme key and package name from the intent into
 * ThemeDetailViewModel and starts the load. initViews subscribes observers to the view model's
 * LiveData and wires both action views to handleActionClick. Downloads run in
 * PackThemeDownloadService, whose local broadcasts are matched by URL and fed back into the view
 * model, so the receiver stays registered from initViews until onDestroy. When theme_details_type
 * is 1 the page runs in preview mode, with fixed content, and the action views and back press lead
 * to setup or tryout.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.golden.dollar.drops.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import ads.AdInstance;
import ads.AdManager;

import analytics.EventReport;

import appcontext.ContextProvider;

import listener.FunctionClickListener;

import databinding.ThemeDetailBinding;

import downloads.DownloadRegistry;

import helper.AppHelper;

import java.util.Objects;

import observer.ActivityCallback;
import observer.ActivityObserver;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.JvmClassMappingKt;

import bundles.BundleFactory;

import setup.KeyboardSetupChecker;

import statecallback.StateCallback;
import statecallback.StateObserver;

import strings.StringChecks;

import themedetail.DownloadResultListener;
import app.download.DownloadState;
import themedetail.LoadThemeBlock;
import themedetail.SetupResultCallback;
import app.download.ThemeDetailViewModel;
import app.download.ThemeRelatedViewModel;

import themes.ThemeManager;
import themes.ThemeRepository;

import kotlin.Unit;

import viewcallback.ViewCallback;
import viewcallback.ViewConsumer;
import viewcallback.ViewObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.bralerix.event.app.EventTracker;
import util.Extensions;
import event.KeyboardEvent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.WindowManager;
import themedetail.CloseClickListener;

public final class ThemeDetailActivity
extends BindingActivity<ThemeDetailBinding> {
    /**
     * Shared builder for the intents that open this page; createIntentWithTheme also goes through
     * it.
     */
    public static final IntentFactory Companion = new IntentFactory();
    /**
     * Read from the theme_details_type extra in handleIntent, 0 when absent; the value 1 switches
     * the page into preview mode, as isPreviewMode checks.
     */
    public int themeDetailsType;
    /**
     * Resolved on the first getValue from this activity's ViewModelStore with the default factory;
     * reach it through getDetailViewModel.
     */
    public final ViewModelLazy detailViewModel;
    public final ViewModelLazy themeViewModel;
    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the activity reaches STARTED; handleActionClick uses it to launch keyboard setup, and the
     * result goes to SetupResultCallback.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Receives the download progress and status broadcasts sent through LocalBroadcastManager; it
     * is registered in initViews and unregistered in onDestroy.
     */
    public final BroadcastReceiver downloadReceiver;

    public ThemeDetailActivity() {
        this.detailViewModel = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(ThemeDetailViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        this.themeViewModel = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(ThemeRelatedViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new SetupResultCallback(this));
        this.downloadReceiver = new BroadcastReceiver() {

            @Override
            public final void onReceive(Context context, Intent intent) {
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                // Broadcasts that arrive after the inherited released flag is set are dropped
                // before the view model is touched.
                if (activity.released) {
                    return;
                }
                ThemeDetailViewModel viewModel = activity.getDetailViewModel();
                if (intent != null) {
                    String action = intent.getAction();
                    // Only broadcasts for the theme shown on this page are handled.
                    if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadUrl)) {
                        if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                            // A missing progress extra yields -1, which is pushed to the progress
                            // LiveData unchanged.
                            int progress = intent.getIntExtra("progress", -1);
                            viewModel._downloadProgress.setValue(progress);
                        } else if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                            // Status defaults to -1 when missing, so it then matches neither
                            // branch below but still triggers the state refresh.
                            int status = intent.getIntExtra("status", -1);
                            boolean showTip = intent.getBooleanExtra("show_tip", false);
                            // Status 1 refreshes the shared ThemeManager, when one exists, and
                            // posts a KeyboardEvent on the default EventBus; status 3 raises the
                            // tip only when the sender also set show_tip.
                            if (status == 1) {
                                ThemeManager themeManager = ThemeRepository.Holder.INSTANCE.themeManager;
                                if (themeManager != null) {
                                    themeManager.refresh(null);
                                }
                                EventBus.getDefault().post(new KeyboardEvent(46, null));
                            } else if (status == 3 && showTip) {
                                viewModel._showTip.setValue(Boolean.TRUE);
                            }
                            // Runs for every status broadcast, so the download state is re-derived
                            // even for statuses with no branch above.
                            viewModel.refreshDownloadState();
                        }
                    }
                }
            }
        };
    }

    /**
     * Handles taps on both tvAction and tvDownload. In preview mode it sends the user through
     * keyboard setup when KeyboardSetupChecker says setup is needed, otherwise straight to
     * openTryout, and never reads the download state. Outside preview mode it branches on
     * downloadState: not downloaded or failed starts a download, downloaded or applied opens
     * tryout for this theme, and a null or any other state makes the tap do nothing.
     */
    public static final void handleActionClick(ThemeDetailActivity activity) {
        if (activity.isPreviewMode()) {
            if (KeyboardSetupChecker.isSetupRequired(activity)) {
                // The setup screen receives a bundle built with the keyboard source, passed under
                // extra_bundle.
                Bundle bundle = BundleFactory.build("keyboard", null, null);
                Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", bundle);
                AppHelper.launch(activity.resultLauncher, intent);
            } else {
                activity.openTryout();
            }
            return;
        }
        // A null value means no state has been published yet, so the tap is ignored.
        DownloadState state = (DownloadState) activity.getDetailViewModel().downloadState.getValue();
        if (state == null) {
            return;
        }
        switch (state) {
            case NOT_DOWNLOADED:
            case FAILED: {
                if (activity.isPreviewMode()) {
                    activity.openTryout();
                    return;
                }
                ThemeDetailViewModel viewModel = activity.getDetailViewModel();
                String downloadUrl = viewModel.downloadUrl;
                // A download needs both a URL and the theme package name.
                if (downloadUrl != null && !StringChecks.isBlank(downloadUrl)
                        && !StringChecks.isBlank(viewModel.packageName)) {
                    // The downloading flag is set and the package recorded in DownloadRegistry
                    // before the service is asked to start the download.
                    viewModel._downloading.setValue(Boolean.TRUE);
                    DownloadRegistry.getInstance().add(viewModel.packageName);
                    Context context = ContextProvider.getInstance().getContext();
                    Theme theme = (Theme) viewModel.theme.getValue();
                    String name = theme != null ? theme.name : null;
                    // A theme that has not loaded yet gives an empty name rather than null; the
                    // URL and package name are the view model fields checked above.
                    PackThemeDownloadService.startDownload(context, name == null ? "" : name, downloadUrl,
                            viewModel.packageName);
                    // The download event carries the theme name and pkg_name, each falling back to
                    // an empty string, plus the page's source.
                    EventReport.Params params = AppHelper.newEventParams(App.getContext());
                    Theme currentTheme = (Theme) viewModel.theme.getValue();
                    String themeName = currentTheme != null ? currentTheme.name : null;
                    params.put("name", themeName == null ? "" : themeName);
                    String themePackage = currentTheme != null ? currentTheme.pkg_name : null;
                    params.put("key", themePackage != null ? themePackage : "");
                    params.put("source", viewModel.source);
                    EventTracker.log("theme_detail_page", "download", params);
                }
                return;
            }
            case APPLIED:
            case DOWNLOADED:
                // Applied and downloaded themes open tryout and report "dialog" as the origin.
                activity.openTryoutFromSource("dialog");
                return;
            default:
                return;
        }
    }

    /**
     * Builds on createIntentWithSource and adds the theme under key_theme. handleIntent reads it
     * as a Serializable and prefers it over key_item and the plain key extras.
     */
    public static final Intent createIntentWithTheme(Context context, Theme theme, String source) {
        Intent intent = Companion.createIntentWithSource(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    public final ThemeDetailViewModel getDetailViewModel() {
        return (ThemeDetailViewModel) this.detailViewModel.getValue();
    }

    public final ThemeRelatedViewModel getThemeViewModel() {
        return (ThemeRelatedViewModel) this.themeViewModel.getValue();
    }

    /**
     * Hides the percent bar and its text label together.
     */
    public final void hideProgressViews() {
        ProgressBar progressBar = this.getBinding().pbDownloadPercent;
        Extensions.gone(progressBar);
        AppCompatTextView appCompatTextView = this.getBinding().tvDownloadPercent;
        Extensions.gone(appCompatTextView);
    }

    public final boolean isPreviewMode() {
        return this.themeDetailsType == 1;
    }

    /**
     * Opens tryout with type 1, the keyboard source and this app's own package name rather than a
     * theme package. It then reports the apply with the dialog origin and closes this page. The
     * empty-string fallback keeps the package extra non-null.
     */
    public final void openTryout() {
        String packageName = this.getPackageName();
        String tryoutPackage = packageName == null ? "" : packageName;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", tryoutPackage);
        this.startActivity(intent);
        ThemeDetailViewModel viewModel = this.getDetailViewModel();
        Context context = this.getApplicationContext();
        viewModel.reportApply(context, "dialog", this.isPreviewMode());
        this.finish();
    }

    /**
     * Opens tryout with type 3 for the theme held in the view model and forwards the page's
     * original source. It then reports the apply with the given origin and finishes. Unlike
     * openTryout, the package extra is whatever the view model holds, which can be an empty
     * string.
     */
    public final void openTryoutFromSource(String from) {
        String themePackageName = this.getDetailViewModel().packageName;
        String source = this.getDetailViewModel().source;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", themePackageName);
        intent.putExtra("key_source", source);
        this.startActivity(intent);
        ThemeDetailViewModel viewModel = this.getDetailViewModel();
        Context context = this.getApplicationContext();
        viewModel.reportApply(context, from, this.isPreviewMode());
        this.finish();
    }

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order.
     * missingId is set before each lookup, so when a lookup returns null it names the view that
     * was missing. For example, if descTV is absent the chain stops with missingId equal to
     * R.id.descTV, and the exception message ends with that resource name. The root is cast to
     * ConstraintLayout, so the layout's root must be one.
     */
    @Override
    public final ThemeDetailBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        int missingId = R.id.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.closeIV;
            AppCompatImageView closeIV = ViewBindings.findChildViewById(view, R.id.closeIV);
            if (closeIV != null) {
                missingId = R.id.contentLayout;
                if (ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    missingId = R.id.descTV;
                    AppCompatTextView descTV = ViewBindings.findChildViewById(view, R.id.descTV);
                    if (descTV != null) {
                        missingId = R.id.iconIV;
                        AppCompatImageView iconIV = ViewBindings.findChildViewById(view, R.id.iconIV);
                        if (iconIV != null) {
                            missingId = R.id.ivDownloadComplete;
                            AppCompatImageView downloadCompleteIV = ViewBindings.findChildViewById(view,
                                    R.id.ivDownloadComplete);
                            if (downloadCompleteIV != null) {
                                missingId = R.id.loadingBar;
                                ProgressBar loadingBar = ViewBindings.findChildViewById(view, R.id.loadingBar);
                                if (loadingBar != null) {
                                    missingId = R.id.nameTV;
                                    AppCompatTextView nameTV = ViewBindings.findChildViewById(view, R.id.nameTV);
                                    if (nameTV != null) {
                                        missingId = R.id.pbDownloadPercent;
                                        ProgressBar downloadPercentBar = ViewBindings.findChildViewById(view,
                                                R.id.pbDownloadPercent);
                                        if (downloadPercentBar != null) {
                                            missingId = R.id.promotionIV;
                                            AppCompatImageView promotionIV = ViewBindings.findChildViewById(view,
                                                    R.id.promotionIV);
                                            if (promotionIV != null) {
                                                missingId = R.id.tvAction;
                                                AppCompatTextView actionTV = ViewBindings.findChildViewById(view,
                                                        R.id.tvAction);
                                                if (actionTV != null) {
                                                    missingId = R.id.tvDownload;
                                                    AppCompatImageView downloadIV = ViewBindings.findChildViewById(view,
                                                            R.id.tvDownload);
                                                    if (downloadIV != null) {
                                                        missingId = R.id.tvDownloadPercent;
                                                        AppCompatTextView downloadPercentTV = ViewBindings.findChildViewById(view,
                                                                R.id.tvDownloadPercent);
                                                        if (downloadPercentTV != null) {
                                                            return new ThemeDetailBinding((ConstraintLayout) view, adContainer,
                                                                    closeIV, descTV, iconIV, downloadCompleteIV, loadingBar, nameTV,
                                                                    downloadPercentBar, promotionIV, actionTV, downloadIV,
                                                                    downloadPercentTV);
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
        // Reached only when a lookup failed; the resource name of missingId identifies that view
        // in the thrown exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getLogTag() {
        return "ThemeDetailActivity";
    }

    /**
     * Copies the launch extras into the view model and starts loading. The key and package name
     * come from the first present of key_theme, key_item, or the plain key and package_name
     * extras; each missing value becomes an empty string. Preview mode loads with a null argument,
     * a blank key sets the error LiveData, and any other key launches LoadThemeBlock in the view
     * model's scope.
     */
    @Override
    public final void handleIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // Read before isPreviewMode is called just below, since that method depends on this
            // field.
            this.themeDetailsType = intent.getIntExtra("theme_details_type", 0);
            ThemeDetailViewModel viewModel = this.getDetailViewModel();
            boolean previewMode = this.isPreviewMode();
            Item item = (Item) intent.getParcelableExtra("key_item");
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            String source = intent.getStringExtra("key_source");
            String packageName = "";
            viewModel.source = source == null ? "" : source;
            String key;
            String pkgName;
            if (theme != null) {
                key = theme.key;
                if (key == null) {
                    key = "";
                }
                pkgName = theme.pkg_name;
                if (pkgName != null) {
                    packageName = pkgName;
                }
            } else if (item != null) {
                key = item.key;
                if (key == null) {
                    key = "";
                }
                pkgName = item.pkgName;
                if (pkgName != null) {
                    packageName = pkgName;
                }
            } else {
                key = intent.getStringExtra("key");
                if (key == null) {
                    key = "";
                }
                pkgName = intent.getStringExtra("package_name");
                if (pkgName != null) {
                    packageName = pkgName;
                }
            }
            viewModel.packageName = packageName;
            viewModel.forVip = intent.getBooleanExtra("key_for_vip", false);
            Designer designer = (Designer) intent.getParcelableExtra("key_designer");
            if (previewMode) {
                viewModel.loadTheme(null);
            } else if (StringChecks.isBlank(key)) {
                viewModel._error.setValue(Boolean.TRUE);
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadThemeBlock(viewModel, key, item, null));
            }
        }
        // Runs even when the intent is null. The splash ad is shown only outside preview mode, and
        // only when the page was not opened with the push source.
        boolean fromPush = Objects.equals(this.getDetailViewModel().source, "push");
        if (!this.isPreviewMode() && !fromPush) {
            AdInstance adInstance = AdManager.INSTANCE.getAd("splash");
            if (adInstance != null) {
                adInstance.show(this);
            }
        }
        // The download progress display is reset to zero and hidden, whatever state it held
        // before.
        this.getBinding().pbDownloadPercent.setProgress(0);
        this.getBinding().tvDownloadPercent.setText("0%");
        AppCompatTextView downloadPercentText = this.getBinding().tvDownloadPercent;
        Extensions.gone(downloadPercentText);
    }

    /**
     * Registers the download receiver and subscribes to each view model LiveData with this
     * activity as lifecycle owner, so delivery stops once it is destroyed. It then binds the close
     * and action views. In preview mode it overwrites the content with fixed app branding and
     * shows only the download image as the action, hiding tvAction and the progress views.
     */
    @Override
    public final void initViews() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(this.downloadReceiver, filter);
        // Fragment results posted under request_code_download go to DownloadResultListener, which
        // receives them while this activity is at least started.
        this.getSupportFragmentManager().setFragmentResultListener("request_code_download", this,
                new DownloadResultListener(this));
        FrameLayout adContainer = this.getBinding().adContainer;
        AdManager adManager = AdManager.INSTANCE;
        // The native banner is shown into adContainer first, and a load for the same placement is
        // requested right after.
        adManager.showAd(adContainer, "native_banner", null, this);
        adManager.loadAd(this, "native_banner", null);
        this.getDetailViewModel().pageState.observe(this, new ActivityObserver(this, 5));
        this.getDetailViewModel().theme.observe(this, new ActivityCallback(this, 6));
        this.getDetailViewModel().error.observe(this, new StateObserver(this, 4));
        this.getDetailViewModel().downloadState.observe(this, new StateCallback(this, 5));
        this.getDetailViewModel().downloadProgress.observe(this, new ViewObserver(this, 7));
        this.getDetailViewModel().showTip.observe(this, new ViewCallback(this, 9));
        this.getDetailViewModel().downloading.observe(this, new ViewConsumer(this, 9));
        this.getBinding().closeIV.setOnClickListener(new CloseClickListener(this, 10));
        View actionView = this.getBinding().tvAction;
        // Both action views call handleActionClick, so the branch taken depends only on mode and
        // download state, not on which view was tapped.
        actionView.setOnClickListener(new FunctionClickListener(view -> {
            handleActionClick(this);
            return Unit.INSTANCE;
        }));
        View downloadView = this.getBinding().tvDownload;
        downloadView.setOnClickListener(new FunctionClickListener(view -> {
            handleActionClick(this);
            return Unit.INSTANCE;
        }));
        if (this.isPreviewMode()) {
            this.getBinding().iconIV
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
            this.getBinding().promotionIV
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
            this.getBinding().nameTV.setText(this.getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView descText = this.getBinding().descTV;
            // The description is filled from a format string with the IME name and made visible.
            descText.setText(this.getString(R.string.kb_setup_title_theme_name, this.getString(R.string.ime_name)));
            descText.setVisibility(View.VISIBLE);
            this.getBinding().tvDownload
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));
            View downloadButton = this.getBinding().tvDownload;
            downloadButton.setVisibility(View.VISIBLE);
            AppCompatTextView actionText = this.getBinding().tvAction;
            Extensions.gone(actionText);
            this.hideProgressViews();
        }
    }

    /**
     * In preview mode back leads to tryout, which also finishes this page, instead of simply
     * closing it.
     */
    @Override
    public final void onBackPressed() {
        if (this.isPreviewMode()) {
            this.openTryout();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets the window background from transparent_50 and makes the status bar transparent. After
     * super.onCreate it clears the decor view background to 0, and on releases before Android O it
     * locks the page to portrait.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_50);
        // The window draws the system bar backgrounds, which setStatusBarColor needs. All window
        // setup happens before super.onCreate.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        window.getDecorView().setBackgroundColor(0);
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver from the same application-context LocalBroadcastManager that
        // initViews registered it with.
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(this.downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A native ad load is requested on every resume, including the first.
        AdManager.INSTANCE.loadAd(this, "native", null);
    }

    /**
     * Builds intents for this activity; every intent it makes carries key_source, which
     * handleIntent stores in the view model.
     */
    public static final class IntentFactory {

        /**
         * Adds the item under key_item, plus category, position and preview-hint extras, on top of
         * the source. handleIntent uses the item only when no key_theme extra is present, and
         * passes it on to LoadThemeBlock.
         */
        public final Intent createIntentWithItem(Context context, Item item, String source, String categoryName, int position, String previewHint) {
            Intent intent = this.createIntentWithSource(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", categoryName);
            intent.putExtra("key_postion", position);
            intent.putExtra("key_preview_hint", previewHint);
            return intent;
        }

        public final Intent createIntentWithSource(Context context, String source) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }
    }
}
