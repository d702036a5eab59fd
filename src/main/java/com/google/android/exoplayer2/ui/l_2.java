package com.google.android.exoplayer2.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ikeyboard.theme.golden.dollar.drops.R;

import dialogs.RedeemDialogFragment;

/** Click actions chosen by id: 1, the redeem dialog's "more apps", opens the developer's store page. */
public final class l_2 implements View.OnClickListener {
    public final Object a;
    public final int b;

    public l_2(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onClick(View view) {
        switch (b) {
            case 1: {
                RedeemDialogFragment fragment = (RedeemDialogFragment) a;
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/developer?id=" + Uri.encode(fragment.getString(R.string.developer_id)))));
                break;
            }
        }
    }
}
