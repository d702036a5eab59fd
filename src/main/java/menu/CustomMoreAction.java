package menu;


import app.settings.ThemeSettingsPage;

/** Actions chosen by id: 4, the custom row's "more" card, opens the app's theme store (its home). */
public final class CustomMoreAction implements Runnable {
    public final Object owner;
    public final int id;

    public CustomMoreAction(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 4:
                StoreAction.openStore((ThemeSettingsPage) owner, "custom_more");
                break;
        }
    }
}
