package config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

import java.util.UUID;

/** The app's default shared preferences. */
public final class PrefUtils {
    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static boolean getBoolean(String key, boolean def) {
        return getPrefs().getBoolean(key, def);
    }

    /** A random id kept under the key: made on the first call, the same ever after. */
    public static String getId(String key) {
        String id = getPrefs().getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            getPrefs().edit().putString(key, id).apply();
        }
        return id;
    }
}
