package theme;

/** What the app shows of a theme: its name and id (the id is the theme's package name). */
public class ThemeInfo {
    public String name;
    public String id;
}
