package theme;

/** A theme the keyboard can apply; every kind of theme (apk, pack, local, custom, preset) is one. */
public class KeyboardTheme extends Theme {
    public KeyboardTheme(String packageName, String name) {
        super(packageName, name);
    }
}
