/*
 * One listener class serves several buttons by carrying an owner and an id; onClick switches on
 * the id, and for id 1 treats the owner as the redeem dialog and starts a view intent for the
 * developer's store listing.
 */
package dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ikeyboard.theme.golden.dollar.drops.R;

import dialogs.RedeemDialogFragment;

/** Click actions chosen by id: 1, the redeem dialog's "more apps", opens the developer's store page. */
public final class MoreAppsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public MoreAppsClickListener(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 1: {
                RedeemDialogFragment fragment = (RedeemDialogFragment) owner;
                // The developer id is URI-encoded so that spaces or symbols in it stay inside the
                // id query value.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/developer?id=" + Uri.encode(fragment.getString(R.string.developer_id)))));
                break;
            }
        }
    }
}
