package shared;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

/**
 * The keyboard's current state: {@link #current} is the locale of its current language, null until
 * the keyboard service has run or a language was chosen (kept in preferences).
 */
public final class KeyboardState {
    public static final String PREF_LANGUAGE = "pref_keyboard_language";
    public static final KeyboardState instance = new KeyboardState();
    public String current;

    private KeyboardState() {
        Context context = App.getContext();
        if (context != null) {
            current = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LANGUAGE, null);
        }
    }

    /** Makes the given language current and keeps it. */
    public void setCurrent(Context context, String locale) {
        current = locale;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_LANGUAGE, locale).apply();
    }
}
