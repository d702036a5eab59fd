package env;

import config.PrefUtils;

/** App identity: the device id (made once, kept in the preferences), channel and app key. */
public final class AppInfo {
    public static String channel = "google_play";
    public static String appKey = "golden_dollar_drops";

    public static String getDeviceUid() {
        return PrefUtils.getId("device_uid");
    }
}
