package theme;

/** Holds the listener told when the current theme changes. */
public interface ThemeObserver {
    interface Listener {
        void onThemeChanged();
    }
}
