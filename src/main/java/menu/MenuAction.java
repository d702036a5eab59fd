package menu;

/**
 * One entry of the app settings menu: its type (what a click does) and its title.
 */
public final class MenuAction {
    public final int type;
    public final int title;

    public MenuAction(int type, int title) {
        this.type = type;
        this.title = title;
    }
}
