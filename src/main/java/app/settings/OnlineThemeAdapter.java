package app.settings;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import listadapter.ItemListAdapter;

/**
 * The theme menu's online row (the theme store).
 */
public final class OnlineThemeAdapter extends ItemListAdapter {
    public OnlineThemeAdapter(ThemeSettingsPage page, ArrayList items, LatinIME ime) {
        super(page, items, "online_theme");
    }
}
