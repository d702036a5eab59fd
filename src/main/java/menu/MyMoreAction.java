package menu;


import app.settings.ThemeSettingsPage;

/** Actions chosen by id: 7, the my-themes "more" card, opens the app's theme store (its home). */
public final class MyMoreAction implements Runnable {
    public final Object owner;
    public final int id;

    public MyMoreAction(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 7:
                StoreAction.openStore((ThemeSettingsPage) owner, "my_more");
                break;
        }
    }
}
