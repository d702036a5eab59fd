/*
 * Stores the floating flag in the keyboard preferences under "floating", off by default.
 */
package floating;

import keyboardlayout.LayoutNotifier;
import setting.KeyboardSettings;

/** Whether the keyboard floats, kept in preferences. */
public final class FloatingManager {
    private static final FloatingManager INSTANCE = new FloatingManager();

    public static FloatingManager getInstance() {
        return INSTANCE;
    }

    public boolean isFloatingMode() {
        return KeyboardSettings.prefs().getBoolean("floating", false);
    }

    public void setFloatingMode(boolean on) {
        // apply writes to disk later but updates the in-memory preferences first, so the relayout
        // right after it already reads the new value.
        KeyboardSettings.prefs().edit().putBoolean("floating", on).apply();
        LayoutNotifier.notifyLayoutChanged();
    }
}
