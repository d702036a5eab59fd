/*
 * Builds the keyboard home screen: a keyboard preview with an apply button, a collapsing header
 * and a tabbed pager of theme pages. createViewBinding checks that every required child view
 * exists and wraps them in a FragmentHomeBinding, which initViews, setupObservers and
 * setPreviewActive then read through the inherited binding field. Taps on the preview or the apply
 * button both go to handleKeyboardAction, which either launches keyboard setup through
 * settingsLauncher or opens the try-out screen, and then reports an analytics event. The
 * HomeViewModel is created lazily in this fragment's own ViewModelStore, and its data loads run in
 * the view model's coroutine scope.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import analytics.EventReporter;

import base.BindingFragment;

import bundles.BundleFactory;

import click.ClickHandler;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import databinding.FragmentHomeBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import image.ImageLoader;


import listener.FunctionClickListener;

import observer.FragmentDataObserver;
import observer.FragmentObserver;

import pager.ThemePageAdapter;

import kotlin.jvm.internal.Reflection;

import setup.KeyboardSetupChecker;

import tab.TabStyleListener;
import tab.TabStyles;

import util.Extensions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listeners.NavigationClickListener;
import dialogs.RedeemDialogAction;

/**
 * Fragment whose launcher and lazy view model are set up in the constructor, while every
 * view-dependent field is filled in initViews.
 */
public final class HomeFragment extends BindingFragment {

    public static final Companion companion = new Companion();

    /**
     * Resolved by getViewModel on first use; the store comes from this fragment rather than its
     * activity, so each HomeFragment gets its own HomeViewModel.
     */
    public final Lazy viewModel;
    /**
     * Starts the keyboard setup activity; its result is delivered to SetupResultCallback.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;
    public int pageIndex;
    /**
     * Links tabLayout to viewPager2; tab contents come from HomeTabStrategy, and it is only
     * created and attached in initViews.
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Resolved from resources in initViews, so it stays null until that method has run.
     */
    public Drawable expandedBackground;
    /**
     * Resolved in initViews; it reads 0 until then.
     */
    @ColorInt
    public int expandedColor;
    /**
     * Resolved in initViews; it reads 0 until then.
     */
    @ColorInt
    public int neonBgColor;

    /**
     * Built in initViews over HomeTabs.INSTANCE and set as the pager's adapter.
     */
    public ThemePageAdapter homePagerAdapter;
    /**
     * Posted to the root view in initViews, so it runs on the UI thread after the current setup
     * pass rather than inside it.
     */
    public final RedeemDialogAction fragmentTask;

    /**
     * Shared by both tap targets. When setup is still required, it launches the setup screen
     * through the fragment's launcher. Otherwise it goes straight to openTryout. The event is
     * reported in both cases, so for a tap on applyV (fromApply true) on a device needing setup,
     * the setup screen opens and "apply_click" is logged.
     */
    public static final void handleKeyboardAction(HomeFragment fragment, boolean fromApply) {
        if (KeyboardSetupChecker.isSetupRequired(fragment.requireActivity())) {
            // The setup screen receives a bundle tagged "keyboard", the same source tag that
            // openTryout passes to the try-out screen.
            Bundle bundle = BundleFactory.build("keyboard", null, null);
            Intent intent = SetupKeyboardActivity.Companion.newIntent(fragment.requireActivity(), bundle);
            Extensions.launch(fragment.settingsLauncher, intent);
        } else {
            fragment.openTryout();
        }
        // Only the action name depends on which view was tapped; the page name and parameters are
        // the same.
        String action = fromApply ? "apply_click" : "preview_click";
        EventReporter.report(fragment.getContext(), "keyboard_page", action, Extensions.eventParams(fragment.requireContext()));
    }

    /**
     * Looks up each required child in a fixed order and nests the null checks. The first missing
     * view drops straight to the throw at the end.
     */
    @Override
    public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_keyboard_home, container, false);
        // id is reassigned before every lookup, so when a view is absent it still holds that
        // view's id. For example, a layout without tabLayout fails with a message naming
        // R.id.tabLayout.
        int id = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardPreviewView = ViewBindings.findChildViewById(inflate, id);
        if (keyboardPreviewView != null) {
            id = R.id.appActionBar;
            AppBarLayout appActionBar = ViewBindings.findChildViewById(inflate, id);
            if (appActionBar != null) {
                id = R.id.app_more;
                AppCompatImageView appMore = ViewBindings.findChildViewById(inflate, id);
                if (appMore != null) {
                    id = R.id.applyV;
                    RippleTextView applyRippleTextView = ViewBindings.findChildViewById(inflate, id);
                    if (applyRippleTextView != null) {
                        id = R.id.bgIV;
                        AppCompatImageView bgIV = ViewBindings.findChildViewById(inflate, id);
                        if (bgIV != null) {
                            id = R.id.categoryStatusView;
                            StatusPageView categoryStatusView = ViewBindings.findChildViewById(inflate, id);
                            if (categoryStatusView != null) {
                                id = R.id.collapsingToolBar;
                                CollapsingToolbarLayout collapsingToolBar =
                                                ViewBindings.findChildViewById(inflate, id);
                                if (collapsingToolBar != null) {
                                    id = R.id.diyFloatAction;
                                    AppCompatImageView diyFloatAction =
                                                    ViewBindings.findChildViewById(inflate, id);
                                    if (diyFloatAction != null) {
                                        id = R.id.keyPopupTV;
                                        TextView keyPopupTV =
                                                        ViewBindings.findChildViewById(inflate, id);
                                        if (keyPopupTV != null) {
                                            id = R.id.keyboardBackgroundIV;
                                            ImageView keyboardBackgroundIV =
                                                            ViewBindings.findChildViewById(
                                                                    inflate, id);
                                            if (keyboardBackgroundIV != null) {
                                                id = R.id.keyboardView;
                                                KeyboardView keyboardView =
                                                                ViewBindings.findChildViewById(
                                                                        inflate, id);
                                                if (keyboardView != null) {
                                                    id = R.id.moreOptionIV;
                                                    ImageView moreOptionIV =
                                                                    ViewBindings.findChildViewById(
                                                                            inflate, id);
                                                    if (moreOptionIV != null) {
                                                        id = R.id.splash_install_view;
                                                        RelativeLayout splash_install_view =
                                                                        ViewBindings.findChildViewById(
                                                                                inflate, id);
                                                        if (splash_install_view != null) {
                                                            id = R.id.stickerIV;
                                                            ImageView stickerIV =
                                                                            ViewBindings.findChildViewById(
                                                                                    inflate, id);
                                                            if (stickerIV != null) {
                                                                id = R.id.stripeView;
                                                                FrameLayout stripeView =
                                                                                ViewBindings.findChildViewById(
                                                                                        inflate,
                                                                                        id);
                                                                if (stripeView != null) {
                                                                    id = R.id.tabLayout;
                                                                    TabLayout tabLayout =
                                                                                    ViewBindings.findChildViewById(
                                                                                            inflate,
                                                                                            id);
                                                                    if (tabLayout != null) {
                                                                        id = R.id.toolBar;
                                                                        FrameLayout toolBar =
                                                                                        ViewBindings.findChildViewById(
                                                                                                inflate,
                                                                                                id);
                                                                        if (toolBar != null) {
                                                                            id = R.id.viewPager2;
                                                                            ViewPager2 viewPager2 =
                                                                                            ViewBindings.findChildViewById(
                                                                                                    inflate,
                                                                                                    id);
                                                                            if (viewPager2 != null) {
                                                                                // The root of fragment_keyboard_home must be a
                                                                                // CoordinatorLayout, or this cast throws
                                                                                // ClassCastException.
                                                                                return new FragmentHomeBinding(
                                                                                        (CoordinatorLayout)
                                                                                                inflate,
                                                                                        keyboardPreviewView,
                                                                                        appActionBar,
                                                                                        appMore,
                                                                                        applyRippleTextView,
                                                                                        bgIV,
                                                                                        categoryStatusView,
                                                                                        diyFloatAction,
                                                                                        stripeView,
                                                                                        tabLayout,
                                                                                        toolBar,
                                                                                        viewPager2);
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
        // This is reached only when one of the lookups returned null; getResourceName turns the
        // remembered id into a readable name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Both clickable targets go through handleKeyboardAction and differ only in fromApply.
     * LiveData here is observed with the view's lifecycle as owner, so a recreated view keeps one
     * observer each.
     */
    @Override
    public final void setupObservers() {
        // The preview is given this app's own package name, the same name openTryout passes to the
        // try-out activity.
        KeyboardPreviewView keyboardContainer = ((FragmentHomeBinding) binding).KeyboardContainer;
        keyboardContainer.set(requireContext().getPackageName());
        ((FragmentHomeBinding) binding).applyV.setOnClickListener(new FunctionClickListener(new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                HomeFragment.handleKeyboardAction(HomeFragment.this, true);
                return Unit.INSTANCE;
            }
        }));
        // Tapping the preview itself passes fromApply false and is reported as "preview_click".
        keyboardContainer.setOnClickListener(new FunctionClickListener(new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                HomeFragment.handleKeyboardAction(HomeFragment.this, false);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().previewKeyboard.observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));
        getViewModel().categoryData.observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 4));
        // set listener
        ((FragmentHomeBinding) binding).categoryStatusView.setRetryListener(new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                // A retry starts a fresh LoadDataTask in the view model's scope. That job is tied
                // to the view model, so it is cancelled when the view model is cleared, not when
                // the view is destroyed.
                HomeViewModel viewModel = getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadDataTask(viewModel, null));
                return Unit.INSTANCE;
            }
        });
        // initial load
        HomeViewModel viewModel = getViewModel();
        // The initial load uses the same launch as the retry path. It runs each time
        // setupObservers runs, after the observers above are already registered.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadDataTask(viewModel, null));
    }

    /**
     * Wires the header controls, resolves the header drawable and colours, loads the background
     * image and builds the tabbed pager.
     */
    @Override
    public final void initViews() {
        ((FragmentHomeBinding) binding).appMore.setOnClickListener(new NavigationClickListener(this, 4));
        ((FragmentHomeBinding) binding).diyFloatAction.setOnClickListener(new ClickHandler(this, 7));
        ((FragmentHomeBinding) binding).getRoot().post(fragmentTask);

        // The drawable and colours must be resolved before HomePageChangeCallback is added below,
        // because they are fields of this fragment that the callback receives it for.
        Context context = requireContext();
        this.expandedBackground =
                ContextCompat.getDrawable(
                        context, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedColor =
                ContextCompat.getColor(context, R.color.bg_home_expanded_color);
        this.neonBgColor = ContextCompat.getColor(context, R.color.neon_bg_color);
        ((FragmentHomeBinding) binding).appActionBar.addOnOffsetChangedListener(new HomePageChangeCallback(this));
        // Loads the screen background into bgIV using the activity as context.
        ImageLoader.loadBackground(requireActivity(), ((FragmentHomeBinding) binding).bgIV);

        this.homePagerAdapter = new ThemePageAdapter(this, HomeTabs.INSTANCE);
        ViewPager2 viewPager2 = ((FragmentHomeBinding) binding).viewPager2;
        // The adapter must be set before tabLayoutMediator.attach(); TabLayoutMediator throws
        // IllegalStateException if ViewPager2 has no adapter when it is attached.
        viewPager2.setAdapter(homePagerAdapter);
        TabLayout tabLayout = ((FragmentHomeBinding) binding).tabLayout;
        this.tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new HomeTabStrategy(this));
        // TabStyles.colors() provides the pair of colours that TabStyleListener applies as tabs
        // are selected.
        Pair<Integer, Integer> colors = TabStyles.colors();
        tabLayout.addOnTabSelectedListener(new TabStyleListener(tabLayout, colors));
        // Attaching last lets the mediator create the tabs from an adapter that is already in
        // place, with the style listener already registered.
        tabLayoutMediator.attach();
    }

    /**
     * Starts or stops the keyboard preview animation inside KeyboardContainer; the caller decides
     * when the preview is active.
     */
    @Override
    public final void setPreviewActive(boolean active) {
        if (active) {
            ((FragmentHomeBinding) binding).KeyboardContainer.startPreview();
        } else {
            ((FragmentHomeBinding) binding).KeyboardContainer.stopPreview();
        }
    }

    /**
     * Everything set up here must exist before the fragment is created: the result launcher, the
     * lazy view model and the posted task.
     */
    public HomeFragment() {
        // Registering in the constructor meets the AndroidX rule that registerForActivityResult
        // must be called before the fragment reaches the CREATED state.
        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new SetupResultCallback(this));
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return HomeFragment.this;
            }
        };
        // Passing null as the factory producer makes the lazy use the fragment's default ViewModel
        // factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                    }
                }, null);
        fragmentTask = new RedeemDialogAction(this, 4);
    }

    /**
     * The first call creates or fetches the HomeViewModel. Fragments throw IllegalStateException
     * when ViewModels are accessed while detached, so this must not be called before the fragment
     * is attached.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModel.getValue();
    }

    /**
     * Opens the try-out keyboard for this app's package, tagged with the same "keyboard" source
     * that handleKeyboardAction uses for setup.
     */
    public final void openTryout() {
        String packageName = requireContext().getPackageName();
        // A null package name is replaced with "" so the intent factory never receives null.
        startActivity(TryoutKeyboardActivity.Companion.createPackageIntent(requireActivity(),
                packageName == null ? "" : packageName, "keyboard"));
    }

    public static final class Companion {
    }
}
