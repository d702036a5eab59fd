package androidx.camera.core;

import androidx.core.widget.a_2;

import app.settings.ThemeSettingsPage;

/** Actions chosen by id: 4, the custom row's "more" card, opens the app's theme store (its home). */
public final class b0_2 implements Runnable {
    public final Object a;
    public final int b;

    public b0_2(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void run() {
        switch (b) {
            case 4:
                a_2.openStore((ThemeSettingsPage) a, "custom_more");
                break;
        }
    }
}
