package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.golden.dollar.drops.R;

import theme.ThemeManager;

/** A keyboard preview (layout keyboard_preview_include) showing the theme of a package. */
public class KeyboardPreviewView extends FrameLayout {
    private String packageName;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the theme of this package (apk, pack, installed or DIY). */
    public void set(String packageName) {
        this.packageName = packageName;
        refresh();
    }

    public void refresh() {
        ((KeyboardView) findViewById(R.id.keyboardView))
                .show(packageName == null ? null : ThemeManager.Holder.INSTANCE.findTheme(packageName));
    }

    public void startPreview() {
        refresh();
    }

    /** Lets go of the image while the preview is not shown. */
    public void stopPreview() {
        ((KeyboardView) findViewById(R.id.keyboardView)).show(null);
    }

    public void resume() {
        startPreview();
    }

    public void pause() {
        stopPreview();
    }
}
