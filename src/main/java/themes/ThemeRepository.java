package themes;

/** Hands out the one theme manager. */
public final class ThemeRepository {
    public static final class Holder {
        public static final ThemeRepository INSTANCE = new ThemeRepository();
    }

    public final ThemeManager themeManager = (ThemeManager) theme.ThemeManager.Holder.INSTANCE;
}
