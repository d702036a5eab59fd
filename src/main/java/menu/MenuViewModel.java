/*
 * Supplies the fixed settings menu entries as live data, built once when the view model is
 * created.
 */
package menu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.golden.dollar.drops.R;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the entries of the app settings menu.
 */
public final class MenuViewModel extends ViewModel {
    /**
     * The order here is the row order; types run 1, 3, 5, 6, 7, 9, 11, so a type is not its row
     * index.
     */
    public final MutableLiveData<List<MenuAction>> actions = new MutableLiveData<>(Arrays.asList(
            new MenuAction(1, R.string.menu_dictionary),
            new MenuAction(3, R.string.menu_language),
            new MenuAction(5, R.string.menu_settings),
            new MenuAction(6, R.string.title_feedback),
            new MenuAction(7, R.string.title_faq),
            new MenuAction(9, R.string.title_about),
            new MenuAction(11, R.string.menu_share)));
}
