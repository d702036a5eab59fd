package com.bralerix.menu.model;

import theme.KeyboardTheme;

/**
 * A theme card; a tap applies the theme.
 */
public class KeyboardThemeItem extends Item {
    public final KeyboardTheme theme;

    public KeyboardThemeItem(KeyboardTheme theme) {
        this.theme = theme;
    }
}
