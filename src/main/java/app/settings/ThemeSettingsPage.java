/*
 * Shows three horizontal theme rows (custom, user and online), each backed by its own list and
 * adapter, with section titles tinted by the theme's suggestion colour. The constructor puts a
 * single store entry in the online row and sets up the three lists. It then submits a refresh step
 * that runs in the IO mode and hands its result to ThemeLoadCallback in the UI mode. Without
 * waiting for that step, it fills the custom and user rows from ThemeManager. It registers itself
 * as a theme listener, and each onThemeChanged rebuilds those two rows through refreshAdapters.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.golden.dollar.drops.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.event.app.EventTracker;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;
import java.util.List;

import basepage.ThemePageAdapter;
import listadapter.ItemListAdapter;
import loader.ThemeLoadCallback;
import preset.PresetTheme;
import theme.KeyboardTheme;
import theme.ThemeManager;
import theme.ThemeObserver;
import task.DeferredAction;
import menu.CustomMoreAction;
import menu.RefreshThemesStep;
import menu.MyMoreAction;
import menu.StoreAction;
import task.ShowAction;

public final class ThemeSettingsPage extends ThemePageAdapter implements ThemeObserver.Listener {
    /**
     * Created once and reused as the action of the leading add entry each time the user row is
     * rebuilt.
     */
    public final StoreAction addThemeListener;
    /**
     * Raw lists that mix ActionItem entries with KeyboardThemeItem entries; the adapters receive
     * these same list objects.
     */
    public final ArrayList customThemes = new ArrayList<>();
    public final ArrayList myThemes = new ArrayList<>();
    public final ArrayList onlineThemes = new ArrayList<>();
    public Context context;
    public LatinIME latinIme;

    public CustomThemeAdapter customAdapter;
    public MyThemeAdapter myAdapter;
    public OnlineThemeAdapter onlineAdapter;

    /**
     * Source label used by reportClick; not assigned here.
     */
    public String source;

    public ThemeSettingsPage(Context context, View view, LatinIME latinIme) {
        super(view);
        this.context = context;
        this.latinIme = latinIme;

        ThemeManager themeManager = ThemeManager.Companion.instance;
        int accentColor = themeManager.getColor("colorSuggested", 0);

        TextView customTitle = view.findViewById(R.id.customThemeTV);
        TextView myThemesTitle = view.findViewById(R.id.myThemeTV);
        TextView onlineTitle = view.findViewById(R.id.onlineThemeTV);
        myThemesTitle.setTextColor(accentColor);
        customTitle.setTextColor(accentColor);
        onlineTitle.setTextColor(accentColor);

        addThemeListener = new StoreAction(this, 4);
        ShowAction addAction = new ShowAction(this, 2);
        // The online row holds only this store entry in this class.
        onlineThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_store, addAction));

        RecyclerView customRecycler = view.findViewById(R.id.customizedThemesRV);
        customAdapter = new CustomThemeAdapter(this, customThemes, this.latinIme);
        setupRecycler(customRecycler, customAdapter);

        RecyclerView myRecycler = view.findViewById(R.id.myThemesRV);
        myAdapter = new MyThemeAdapter(this, myThemes, this.latinIme);
        setupRecycler(myRecycler, myAdapter);

        RecyclerView onlineRecycler = view.findViewById(R.id.onlineThemesRV);
        onlineAdapter = new OnlineThemeAdapter(this, onlineThemes, this.latinIme);
        setupRecycler(onlineRecycler, onlineAdapter);

        WorkMan wm = WorkMan.getInstance();
        // The refresh step runs in the IO mode and its result reaches ThemeLoadCallback in the UI
        // mode; refreshAdapters below fills the rows straight away without waiting for it.
        wm.obtain(Void.class)
            .next(WorkMode.IO(), RefreshThemesStep.INSTANCE)
            .submit(WorkMode.UI(), new ThemeLoadCallback(this));

        refreshAdapters();
        themeManager.registerListener(this);
        themeManager.setCallback(null);
    }

    public static void reportClick(ThemeSettingsPage page, String item) {
        // A theme recommendation opened from the toolbar is not reported
        if (!"toolbar".equals(page.source) || !"theme_recom".equals(item)) {
            EventTracker.trackClick(page.source, item, "click", null);
        }
    }

    public void setupRecycler(RecyclerView recyclerView, ItemListAdapter adapter) {
        // Horizontal and not reversed; each list gets its own scroll listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        recyclerView.setAdapter(adapter);

        ThemeListScrollListener callback = new ThemeListScrollListener();
        recyclerView.addOnScrollListener(callback);
    }

    @Override
    public void onThemeChanged() {
        refreshAdapters();
    }

    public void refreshAdapters() {
        ArrayList customThemeList = ThemeManager.Companion.instance.customThemeList;

        int count = 0;
        // The custom row always starts with the customize action, then holds at most 10 themes.
        // Reaching 10 appends a trailing more entry, so 10 or more custom themes give 12 entries:
        // customize, ten themes, more.
        int limit = 10;
        final int addLimit = limit;

        this.customThemes.clear();
        this.customThemes.add(new ActionItem(R.color.accent_color, true, R.drawable.ic_customize, new DeferredAction(this, 10)));

        for (KeyboardTheme theme : (ArrayList<KeyboardTheme>) customThemeList) {
            if (count < addLimit) {
                this.customThemes.add(new KeyboardThemeItem(theme));
                count++;
            } else {
                break;
            }
        }
        if (count >= addLimit) {
            this.customThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more, new CustomMoreAction(this, 4)));
        }
        // Each row is cleared, refilled and then announced with a full data change.
        customAdapter.notifyDataSetChanged();

        ThemeManager themeManagerInstance = ThemeManager.Companion.instance;
        ArrayList localThemes = themeManagerInstance.localThemes;
        ArrayList downloadedThemes = themeManagerInstance.downloadedThemes;
        List<PresetTheme> presetThemes = themeManagerInstance.presetThemes();

        // Local, downloaded and preset themes share one budget of 10, in that order. For example,
        // 4 local and 8 downloaded themes give all 4 local, 6 downloaded and no presets, followed
        // by the more entry.
        myThemes.clear();
        myThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_add, addThemeListener));
        count = 0;

        for (KeyboardTheme theme : (ArrayList<KeyboardTheme>) localThemes) {
            if (count < limit) {
                myThemes.add(new KeyboardThemeItem(theme));
                count++;
            }
        }
        for (KeyboardTheme theme : (ArrayList<KeyboardTheme>) downloadedThemes) {
            if (count < limit) {
                myThemes.add(new KeyboardThemeItem(theme));
                count++;
            }
        }
        for (KeyboardTheme theme : (ArrayList<KeyboardTheme>) (ArrayList) presetThemes) {
            if (count < limit) {
                myThemes.add(new KeyboardThemeItem(theme));
                count++;
            }
        }

        if (count >= limit) {
            myThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more, new MyMoreAction(this, 7)));
        }
        myAdapter.notifyDataSetChanged();
    }
}
