package com.chartboost.sdk;

import androidx.core.widget.a_2;

import app.settings.ThemeSettingsPage;

/** Actions chosen by id: 7, the my-themes "more" card, opens the app's theme store (its home). */
public final class h_2 implements Runnable {
    public final Object a;
    public final int b;

    public h_2(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void run() {
        switch (b) {
            case 7:
                a_2.openStore((ThemeSettingsPage) a, "my_more");
                break;
        }
    }
}
