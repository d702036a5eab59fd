package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import theme.Theme;
import theme.ThemeManager;

/** The keyboard drawn as its theme's keyboard_preview image (a preset's colour); the current theme at first. */
public class KeyboardView extends ImageView {
    private int splitGap;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        show(ThemeManager.Holder.INSTANCE.getCurrentTheme(context));
    }

    /** Shows the theme, or nothing for null. */
    public void show(Theme theme) {
        setImageDrawable(theme == null ? null : theme.getDrawableByName("keyboard_preview"));
    }

    /** Draws the keyboard as two halves with this gap between them; 0 draws it whole. */
    public void setSplitGap(int gap) {
        splitGap = gap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (splitGap == 0) {
            super.onDraw(canvas);
            return;
        }
        // Each half of the keyboard is narrowed towards its own edge, leaving the gap in the middle.
        int half = getWidth() / 2;
        float shrink = (half - splitGap / 2f) / half;
        for (int side = 0; side < 2; side++) {
            canvas.save();
            canvas.clipRect(side == 0 ? 0 : half + splitGap / 2, 0, side == 0 ? half - splitGap / 2 : getWidth(), getHeight());
            canvas.scale(shrink, 1, side == 0 ? 0 : getWidth(), 0);
            super.onDraw(canvas);
            canvas.restore();
        }
    }
}
