/*
 * Decides whether keyboard setup is still needed by checking two system facts for this app's
 * package. One of its input methods must be in the enabled list, and the secure
 * default-input-method setting must name a component of this package.
 */
package setup;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/** Whether our keyboard is enabled and selected. */
public final class KeyboardSetupChecker {
    /** True while our keyboard is not enabled or not the selected input method. */
    public static boolean isSetupRequired(Context context) {
        return !isEnabled(context) || !isSelected(context);
    }

    public static boolean isEnabled(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            // The match is by package only, so any input method of this app counts as enabled.
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSelected(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // If the setting is missing, or unflattenFromString cannot parse it, the result is null,
        // and null counts as not selected.
        ComponentName name = id == null ? null : ComponentName.unflattenFromString(id);
        return name != null && name.getPackageName().equals(context.getPackageName());
    }
}
