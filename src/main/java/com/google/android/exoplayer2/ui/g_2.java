package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** Click actions chosen by id; 10: the detail page's close button leaves the page. */
public final class g_2 implements View.OnClickListener {
    public final Object a;
    public final int b;

    public g_2(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onClick(View view) {
        switch (b) {
            case 10:
                ((ThemeDetailActivity) a).finish();
                break;
            default:
                break;
        }
    }
}
