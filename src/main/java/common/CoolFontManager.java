package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard's cool fonts: the fonts kept on the device and the one the keyboard uses.
 */
public final class CoolFontManager {
    private static final CoolFontManager INSTANCE = new CoolFontManager();
    private static final Gson GSON = new Gson();
    private final ZalleRioResouce defaultFont = new ZalleRioResouce();

    private CoolFontManager() {
        defaultFont.mName = "";
        defaultFont.mPreview = "Hello";
    }

    public static CoolFontManager getInstance() {
        return INSTANCE;
    }

    public List<ZalleRioResouce> getLocalFonts() {
        return GSON.fromJson(prefs().getString("local_fonts", "[]"),
                TypeToken.getParameterized(ArrayList.class, ZalleRioResouce.class).getType());
    }

    /** A local font by name; "" is the keyboard's plain font. */
    public ZalleRioResouce getFont(String name) {
        if (name.isEmpty()) {
            return defaultFont;
        }
        for (ZalleRioResouce font : getLocalFonts()) {
            if (name.equals(font.mName)) {
                return font;
            }
        }
        return null;
    }

    /** The name of the font the keyboard uses ("" for the plain font). */
    public String getCurrentFont() {
        return prefs().getString("current_font", "");
    }

    /** Makes the font the keyboard's, keeping it on the device. */
    public void apply(ZalleRioResouce font) {
        if (getFont(font.mName) == null) {
            List<ZalleRioResouce> fonts = getLocalFonts();
            fonts.add(font);
            prefs().edit().putString("local_fonts", GSON.toJson(fonts)).apply();
        }
        prefs().edit().putString("current_font", font.mName).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("cool_fonts", Context.MODE_PRIVATE);
    }
}
