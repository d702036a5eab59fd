package env;

import java.util.UUID;

import config.PrefUtils;

/** App identity: the device id (made once, kept in the preferences), channel and app key. */
public final class AppInfo {
    public static String channel = "google_play";
    public static String appKey = "golden_dollar_drops";

    public static String getDeviceUid() {
        String uid = PrefUtils.getPrefs().getString("device_uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            PrefUtils.getPrefs().edit().putString("device_uid", uid).apply();
        }
        return uid;
    }
}
