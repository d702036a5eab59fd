/*
 * A preset theme answers every drawable request with its background colour and every colour
 * request with its text colour, whatever name or default is asked.
 */
package preset;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import theme.KeyboardTheme;

/** A theme built into the keyboard: a background colour and a text colour. */
public class PresetTheme extends KeyboardTheme {
    public int background;
    public int textColor;

    public PresetTheme(String name, int background, int textColor) {
        // The first argument is "preset." plus the lowercased name, e.g. Dark becomes preset.dark.
        super("preset." + name.toLowerCase(), name);
        this.background = background;
        this.textColor = textColor;
    }

    @Override
    public Drawable getDrawableByName(String name) {
        return new ColorDrawable(background);
    }

    @Override
    public int getColor(String name, int def) {
        return textColor;
    }
}
