package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;

/** An installed keyboard theme: its package, name, drawables and colours. */
public class Theme extends ThemeInfo {
    public String packageName;

    public Theme(String packageName, String name) {
        this.packageName = packageName;
        this.id = packageName;
        this.name = name;
    }

    /** The theme's drawable with this name (e.g. keyboard_preview), or null. */
    public Drawable getDrawableByName(String name) {
        return null;
    }

    public Drawable getIconDrawable() {
        return getDrawableByName("ic_icon");
    }

    /** The theme's colour of this name; themes without one use the app's colour of that name. */
    public int getColor(String name, int def) {
        Context context = App.getContext();
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return id == 0 ? def : context.getColor(id);
    }
}
