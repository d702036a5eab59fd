package helpers;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.golden.dollar.drops.R;

/** Window setup of the app's screens: the status bar takes the accent colour. */
public final class ThemeCreatorHelper {
    public static void setupWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.accent_color));
    }

    public static void initialize(Activity activity) {
        setupWindow(activity);
    }
}
