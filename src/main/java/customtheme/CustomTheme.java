package customtheme;

import android.graphics.drawable.Drawable;

import theme.KeyboardTheme;
import theme.Theme;

/** A DIY theme made from another theme; it looks like the theme it was made from. */
public class CustomTheme extends KeyboardTheme {
    public Theme base;

    public CustomTheme(Theme base) {
        super("custom." + System.currentTimeMillis(), base.name);
        this.base = base;
    }

    @Override
    public Drawable getDrawableByName(String name) {
        return base.getDrawableByName(name);
    }

    @Override
    public int getColor(String name, int def) {
        return base.getColor(name, def);
    }
}
