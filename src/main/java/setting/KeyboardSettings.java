/*
 * Reads and writes layout flags in the private keyboard_settings preferences. Every call fetches
 * those preferences through the app context, and a flag that was never written reads as false.
 */
package setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

/** The keyboard's layout settings (split, one-hand, large layout), kept in preferences. */
public class KeyboardSettings {
    public static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    public static boolean isOneHandMode() {
        return prefs().getBoolean("one_hand", false);
    }

    public static void setOneHandMode(boolean on) {
        // apply() writes to disk in the background, but the next read already sees the new value.
        prefs().edit().putBoolean("one_hand", on).apply();
    }

    public static boolean isLargeLayout() {
        return prefs().getBoolean("large_layout", false);
    }

    /**
     * Unlike the one-hand and large-layout flags, split mode is read through an instance, such as
     * the one ServiceManager hands out.
     */
    public boolean isSplitMode() {
        return prefs().getBoolean("split", false);
    }

    public void setSplitMode(boolean on) {
        prefs().edit().putBoolean("split", on).apply();
    }
}
