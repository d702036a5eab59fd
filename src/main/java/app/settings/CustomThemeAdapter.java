package app.settings;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import listadapter.ItemListAdapter;

/**
 * The theme menu's row of custom (DIY) themes.
 */
public final class CustomThemeAdapter extends ItemListAdapter {
    public CustomThemeAdapter(ThemeSettingsPage page, ArrayList items, LatinIME ime) {
        super(page, items, "custom_theme");
    }
}
