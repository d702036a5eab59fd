package appstate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App state: how often the tryout page was shown, and whether it is in the foreground.
 */
public final class BundleFactory {
    public static boolean foreground;

    /** Counts this call as one more show of the tryout page and returns the new count. */
    public static int getCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
        int count = preferences.getInt("tryout_show_count", 0) + 1;
        preferences.edit().putInt("tryout_show_count", count).apply();
        return count;
    }

    public static void setForeground(boolean foreground) {
        BundleFactory.foreground = foreground;
    }
}
