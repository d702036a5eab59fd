package localtheme;

import android.content.Context;
import android.content.pm.PackageManager;

import apktheme.ApkTheme;

/** An apk theme on this device listed among the keyboard's own themes (this app's theme). */
public class LocalTheme extends ApkTheme {
    public LocalTheme(Context context, String packageName) throws PackageManager.NameNotFoundException {
        super(context, packageName);
    }
}
