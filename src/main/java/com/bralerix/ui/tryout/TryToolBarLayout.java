/*
 * Shows a horizontal toolbar with a back arrow, a theme logo and a title, filled from
 * `ThemeManager` data. Callers either show the current theme with `updateCurrentTheme` or name a
 * package with `bindThemePackage`. `bindThemePackage` tries lookups in a fixed order (this app
 * itself, APK theme, pack theme, installed theme, saved theme) and uses the first hit. Back clicks
 * are forwarded to `navigationListener`, which can be set at any time after construction. The
 * title text also serves as the theme name that `getThemeName` reads back.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import apktheme.ApkTheme;

import com.kika.modulesystem.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import packtheme.PackTheme;

import theme.Theme;
import theme.ThemeManager;
import util.Extensions;

/**
 * 自定义Toolbar
 */
public final class TryToolBarLayout extends LinearLayout {
    public static final int DEFAULT_MODE = 0x00;
    public AppCompatImageView backButton;
    public AppCompatImageView logoView;
    public AppCompatTextView titleView;
    /**
     * Null until a caller sets it; while null, a back click does nothing.
     */
    public Function0<Unit> navigationListener;

    /**
     * Inflates with attachToRoot true, so the toolbar's children sit directly inside this
     * `LinearLayout`. The three `findViewById` calls only work after that inflate.
     */
    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context)
                .inflate(com.ikeyboard.theme.golden.dollar.drops.R.layout.tryout_toolbar_layout, this, true);
        backButton = findViewById(com.ikeyboard.theme.golden.dollar.drops.R.id.ivBack);
        logoView = findViewById(com.ikeyboard.theme.golden.dollar.drops.R.id.ivThemeLogo);
        titleView = findViewById(com.ikeyboard.theme.golden.dollar.drops.R.id.tvTitle);

        // The listener field is read at click time, not captured here, so a listener set later
        // still takes effect.
        backButton.setOnClickListener(v -> {
            if (navigationListener != null) {
                navigationListener.invoke();
            }
        });
        getResources().getDimensionPixelSize(com.ikeyboard.theme.golden.dollar.drops.R.dimen.tryout_toolbar_logo_size);
    }

    private void setTitle(CharSequence title) {
        // A null title becomes an empty string, so `getThemeName` returns "" rather than failing.
        titleView.setText(title != null ? title : "");
    }

    /**
     * A null icon hides the logo instead of leaving an earlier image in place. A non-null icon
     * only replaces the image and does not change visibility here.
     */
    private void setIconDrawable(Drawable icon) {
        if (icon != null) {
            logoView.setImageDrawable(icon);
        } else {
            Extensions.gone(logoView);
        }
    }

    public final Function0<Unit> getNavigationListener() {
        return navigationListener;
    }

    public final void setNavigationListener(Function0<Unit> navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * Returns whatever title was last set; this is "" when nothing was found or the title was
     * null.
     */
    public final String getThemeName() {
        return titleView.getText().toString();
    }

    /**
     * Leaves the views untouched when there is no current theme. The icon is picked by priority:
     * this app's own icon when the theme is an `ApkTheme` for this app's package, else the theme's
     * "keyboard_preview" drawable, else its icon drawable, else the logo is hidden. For example,
     * an `ApkTheme` from another package with no preview drawable gets `theme.name` as title and
     * its icon drawable as logo.
     */
    public final void updateCurrentTheme() {
        Theme theme = ThemeManager.Holder.INSTANCE.getCurrentTheme(getContext());
        if (theme == null) {
            return;
        }
        String packageName = theme.packageName;
        String title = theme.name;
        Drawable icon = null;
        if (theme instanceof ApkTheme && getContext().getPackageName().equals(packageName)) {
            title = getContext().getString(R.string.app_name);
            icon = ContextCompat.getDrawable(getContext(), com.ikeyboard.theme.golden.dollar.drops.R.drawable.ic_icon);
        }
        setTitle(title);
        if (icon == null) {
            icon = theme.getDrawableByName("keyboard_preview");
        }
        if (icon == null) {
            icon = theme.getIconDrawable();
        }
        if (icon != null) {
            logoView.setImageDrawable(icon);
        } else {
            Extensions.gone(logoView);
        }
    }

    public final void bindThemePackage(String themePackageName) {
        // An empty package name means "show the current theme". A null argument throws a
        // `NullPointerException` at `length()`.
        if (themePackageName.length() == 0) {
            updateCurrentTheme();
            return;
        }
        // This app's own package shows the app name and bundled icon without any manager lookup.
        if (getContext().getPackageName().equals(themePackageName)) {
            setTitle(getContext().getString(R.string.app_name));
            logoView.setImageResource(com.ikeyboard.theme.golden.dollar.drops.R.drawable.ic_icon);
            return;
        }
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        ApkTheme apkTheme = themeManager.findApkTheme(themePackageName);
        if (apkTheme != null) {
            setTitle(apkTheme.name);
            setIconDrawable(apkTheme.getDrawableByName("keyboard_preview"));
            return;
        }
        PackTheme packTheme = themeManager.findPackTheme(themePackageName);
        if (packTheme != null) {
            setTitle(packTheme.name);
            setIconDrawable(packTheme.loadDrawableByName("keyboard_preview"));
            return;
        }
        Theme theme = themeManager.findInstalledTheme(themePackageName);
        if (theme != null) {
            setTitle(theme.name);
            setIconDrawable(theme.getIconDrawable());
            return;
        }
        // When none of the four lookups matches, the toolbar keeps whatever it showed before.
        Theme savedTheme = themeManager.findSavedTheme(themePackageName);
        if (savedTheme != null) {
            setTitle(savedTheme.name);
            setIconDrawable(savedTheme.getIconDrawable());
        }
    }
}
