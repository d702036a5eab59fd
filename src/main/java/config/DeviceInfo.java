package config;

import android.os.Build;

/** A short description of the device. */
public final class DeviceInfo {
    public static String getInfo() {
        return "Brand = " + Build.BRAND + "\nModel = " + Build.MODEL
                + "\nAndroid = " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }
}
