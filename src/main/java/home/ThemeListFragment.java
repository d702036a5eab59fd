/*
 * Shows one tab's list of theme cards in a two-column grid, backed by a ThemeListViewModel scoped
 * to this fragment. initViews reads the "request_api_key" and "tab_name" arguments, hands the key
 * to the view model, starts loading and sets up the grid. setupObservers subscribes to the page
 * items, loading and status LiveData, opens the detail screen and reports an event when a card is
 * tapped, and retries a failed load. onResume reports a "tab_show" event tagged with the same tab
 * name.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analytics.EventReporter;

import base.BindingFragment;

import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.Lazy;
import kotlin.Unit;

import databinding.FragmentThemeListBinding;

import event.EventData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import livedata.ItemsObserver;
import livedata.LoadingObserver;
import livedata.StatusObserver;

import kotlin.jvm.internal.Reflection;

import ui.ThemePageAdapter;

import util.Extensions;

public final class ThemeListFragment extends BindingFragment {

    public static final Companion companion = new Companion();

    public final Lazy viewModel;

    /**
     * Defaults to "" and is replaced from the "tab_name" argument in initViews. It is sent with
     * every event and passed to the detail screen.
     */
    public String tabName;
    /**
     * Created once in the constructor, so the same adapter and its click callback outlive a
     * recreated view.
     */
    public final ThemePageAdapter themeAdapter;

    @Override
    public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The root of fragment_theme_home must be a FrameLayout. id tracks the current lookup so
        // the throw below names whichever view is missing.
        View inflate = inflater.inflate(R.layout.fragment_theme_home, container, false);
        int id = R.id.recyclerList;
        RecyclerView recyclerList = ViewBindings.findChildViewById(inflate, id);
        if (recyclerList != null) {
            id = R.id.statusPage;
            StatusPageView statusPage = ViewBindings.findChildViewById(inflate, id);
            if (statusPage != null) {
                return new FragmentThemeListBinding(
                        (FrameLayout) inflate, recyclerList, statusPage);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void setupObservers() {
        // Observed with the view's lifecycle as owner, so observers from a destroyed view are
        // removed and a recreated view holds only one of each.
        getViewModel().pageItems.observe(getViewLifecycleOwner(), new ItemsObserver(this, 5));
        getViewModel().loading.observe(getViewLifecycleOwner(), new LoadingObserver(this, 5));
        getViewModel().status.observe(getViewLifecycleOwner(), new StatusObserver(this, 6));
        // Reassigned on every setupObservers call; the adapter keeps only the latest callback.
        themeAdapter.onThemePageClick =
                new Function1<ThemePageItem, Unit>() {
                    @Override
                    public final Unit invoke(ThemePageItem themeItem) {
                        final ThemeListFragment fragment = ThemeListFragment.this;
                        Companion companion = ThemeListFragment.companion;
                        Objects.requireNonNull(fragment);
                        PageItem pageItem = themeItem.getPageItem();
                        ThemeDetailActivity.IntentFactory intentFactory =
                                ThemeDetailActivity.Companion;
                        FragmentActivity requireActivity = fragment.requireActivity();
                        // The detail screen receives the item, this tab's name, the fixed source
                        // "more_apps", 0 and "".
                        Intent intent =
                                intentFactory.createIntentWithItem(
                                        requireActivity,
                                        pageItem.toItem(),
                                        fragment.tabName,
                                        "more_apps",
                                        0,
                                        "");
                        // setFlags replaces any flags the factory put on the intent.
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing detail activity in the task
                        // and finishes the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        fragment.requireActivity().startActivity(intent);
                        Context requireContext = fragment.requireContext();
                        EventData.Params params = Extensions.eventParams(requireContext);
                        String title = pageItem.getTitle();
                        // A card with a null title is reported with name "". The key is always
                        // sent empty.
                        params.put("name", title != null ? title : "");
                        params.put("key", "");
                        params.put("tab", fragment.tabName);
                        EventReporter.report(fragment.requireActivity(), "keyboard_page", "card_click", params);
                        return Unit.INSTANCE;
                    }
                };

        // set retry listener
        ((FragmentThemeListBinding) binding).statusPage.setRetryListener(
                new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        // loadFailed is reset to false before the reload, so a failure shown
                        // earlier is cleared while the new request runs.
                        ThemeListViewModel viewModel = ThemeListFragment.this.getViewModel();
                        viewModel.loadFailed.setValue(Boolean.FALSE);
                        viewModel.load();
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    public final void initViews() {
        // Arguments may be absent. Both values then fall back to "", so requestKey and tabName are
        // never null.
        Bundle arguments = getArguments();
        String key = arguments != null ? arguments.getString("request_api_key") : null;
        String tab =
                arguments != null ? arguments.getString("tab_name") : null;
        tabName = tab != null ? tab : "";

        ThemeListViewModel viewModel = getViewModel();
        // requestKey must be assigned before load(), which runs here on every view creation.
        viewModel.requestKey = key != null ? key : "";
        viewModel.load();
        RecyclerView recyclerList = ((FragmentThemeListBinding) binding).recyclerList;
        // Lays out a vertical grid of two columns.
        recyclerList.setLayoutManager(
                new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false));
        recyclerList.setAdapter(themeAdapter);

        RecyclerView.LayoutManager layoutManager =
                ((FragmentThemeListBinding) binding).recyclerList.getLayoutManager();
        GridLayoutManager gridLayoutManager = null;
        if (layoutManager
                instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
        }

        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            // ThemeSpanSizeLookup decides, for each position, how many of the two spans that item
            // takes.
            gridLayoutManager.setSpanSizeLookup(
                    new ThemeSpanSizeLookup(this));
        }
        ((FragmentThemeListBinding) binding).recyclerList.addOnScrollListener(
                new ThemeScrollListener(this));
    }

    /**
     * Sets up the lazy view model, the default tab name and the adapter before any view exists.
     */
    public ThemeListFragment() {
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return ThemeListFragment.this;
            }
        };
        // The store comes from this fragment, so each tab's fragment gets its own
        // ThemeListViewModel. The null factory producer selects the default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ThemeListViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        ViewModelStore viewModelStore =
                                ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                        return viewModelStore;
                    }
                }, null);
        tabName = "";
        themeAdapter = new ThemePageAdapter();
    }

    /**
     * The first call creates the view model; like any fragment ViewModel access, it fails if the
     * fragment is detached.
     */
    public final ThemeListViewModel getViewModel() {
        return (ThemeListViewModel) viewModel.getValue();
    }

    /**
     * Reports "tab_show" each time the fragment resumes, tagged with the current tabName.
     */
    @Override
    public final void onResume() {
        super.onResume();

        Context context = requireContext();
        EventData.Params params = Extensions.eventParams(context);
        params.put("tab", this.tabName);
        EventReporter.report(requireActivity(), "keyboard_page", "tab_show", params);
    }

    public static final class Companion {
    }
}
