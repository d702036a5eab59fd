package themes;

/** The theme manager as the theme repository hands it out: the one theme.ThemeManager instance. */
public class ThemeManager extends theme.ThemeManager {
}
