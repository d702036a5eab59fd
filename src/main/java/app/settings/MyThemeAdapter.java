package app.settings;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import listadapter.ItemListAdapter;

/**
 * The theme menu's row of the keyboard's own themes (local, downloaded, preset).
 */
public final class MyThemeAdapter extends ItemListAdapter {
    public MyThemeAdapter(ThemeSettingsPage page, ArrayList items, LatinIME ime) {
        super(page, items, "my_theme");
    }
}
