package menu;

import android.content.Intent;

import com.bralerix.ui.MainActivity;

import app.settings.ThemeSettingsPage;

/** Actions chosen by id: 4, the my-themes "add" card, opens the app's theme store (its home). */
public final class StoreAction implements Runnable {
    public final Object owner;
    public final int id;

    public StoreAction(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 4:
                openStore((ThemeSettingsPage) owner, "add");
                break;
        }
    }

    /** Opens the app's home from the keyboard, in a new task since the keyboard is no activity. */
    public static void openStore(ThemeSettingsPage page, String item) {
        ThemeSettingsPage.reportClick(page, item);
        page.context.startActivity(new Intent(page.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
