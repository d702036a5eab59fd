package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import theme.Theme;
import theme.ThemeManager;

/** The keyboard drawn as its theme's keyboard_preview image (a preset's colour); the current theme at first. */
public class KeyboardView extends ImageView {
    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        show(ThemeManager.Holder.INSTANCE.getCurrentTheme(context));
    }

    /** Shows the theme, or nothing for null. */
    public void show(Theme theme) {
        setImageDrawable(theme == null ? null : theme.getDrawableByName("keyboard_preview"));
    }
}
