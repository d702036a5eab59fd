package keyboard;

import shared.KeyboardState;

/**
 * Whether the keyboard is loaded: its service has run or its settings are readable.
 */
public final class KeyboardStatus {
    public static boolean isLoaded() {
        return KeyboardState.instance.current != null;
    }
}
