/*
 * Reads a keyboard theme's drawables and colors by resource name from an installed package's
 * resources, and uses the package's application label as the theme's name.
 */
package apktheme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import theme.KeyboardTheme;

/** A theme held in the resources of an installed package (this app included). */
public class ApkTheme extends KeyboardTheme {
    public String apkPackageName;
    public Resources resources;

    public ApkTheme(Context context, String packageName) throws PackageManager.NameNotFoundException {
        super(packageName, null);
        PackageManager pm = context.getPackageManager();
        apkPackageName = packageName;
        // Throws NameNotFoundException when the package is not installed, so no theme object is
        // made for it.
        resources = pm.getResourcesForApplication(packageName);
        name = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
    }

    @Override
    public Drawable getDrawableByName(String name) {
        int id = resources.getIdentifier(name, "drawable", apkPackageName);
        // getIdentifier returns 0 for an unknown name, so a missing drawable gives null and a
        // missing color gives the caller's default.
        return id == 0 ? null : resources.getDrawable(id, null);
    }

    @Override
    public int getColor(String name, int def) {
        int id = resources.getIdentifier(name, "color", apkPackageName);
        return id == 0 ? def : resources.getColor(id, null);
    }
}
