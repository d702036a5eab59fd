package androidx.core.widget;

import android.content.Intent;

import com.bralerix.ui.MainActivity;

import app.settings.ThemeSettingsPage;

/** Actions chosen by id: 4, the my-themes "add" card, opens the app's theme store (its home). */
public final class a_2 implements Runnable {
    public final Object a;
    public final int b;

    public a_2(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void run() {
        switch (b) {
            case 4:
                openStore((ThemeSettingsPage) a, "add");
                break;
        }
    }

    /** Opens the app's home from the keyboard, in a new task since the keyboard is no activity. */
    public static void openStore(ThemeSettingsPage page, String item) {
        ThemeSettingsPage.reportClick(page, item);
        page.context.startActivity(new Intent(page.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
