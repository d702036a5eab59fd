package com.google.android.exoplayer2.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import dialogs.RedeemDialogFragment;
import home.HomeFragment;

/** Actions chosen by id: 3 closes the redeem dialog; 4 shows the redeem dialog from the home screen. */
public final class m_2 implements View.OnClickListener, Runnable {
    public final Object a;
    public final int b;

    public m_2(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        switch (b) {
            case 3:
                ((RedeemDialogFragment) a).dismiss();
                break;
            case 4: {
                FragmentManager manager = ((HomeFragment) a).getChildFragmentManager();
                // A dialog restored with a re-created home (e.g. after a rotation) is not shown twice.
                if (manager.findFragmentByTag("redeem") == null) {
                    new RedeemDialogFragment().show(manager, "redeem");
                }
                break;
            }
        }
    }
}
