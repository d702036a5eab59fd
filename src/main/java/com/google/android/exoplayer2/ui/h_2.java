package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.settings.AboutActivity;

/** Click actions of the home, exit dialog and about screens, chosen by id. */
public final class h_2 implements View.OnClickListener {
    public final Object a;
    public final int b;

    public h_2(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onClick(View view) {
        switch (b) {
            case 3:
                // exit confirmed: close the dialog and leave the app
                android.app.Activity activity = ((dialogs.ExitAppDialogFragment) a).requireActivity();
                ((dialogs.ExitAppDialogFragment) a).dismiss();
                activity.finish();
                break;
            case 4:
                com.bralerix.ui.settings.AppSettingsActivity.LAUNCHER.start(view.getContext());
                break;
            case 5:
                ((AboutActivity) a).finish();
                break;
            default:
                break;
        }
    }
}
