package utils;

import android.content.Context;

/**
 * Soft keyboard measures.
 */
public final class KeyboardUtils {
    /** The soft keyboard's usual height: a third of the screen. */
    public static int getKeyboardHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels / 3;
    }
}
