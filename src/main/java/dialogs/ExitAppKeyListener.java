package dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/** The back key on the exit dialog (or the redeem dialog) closes the dialog and stays in the app. */
public class ExitAppKeyListener implements DialogInterface.OnKeyListener {
    private final DialogFragment fragment;

    public ExitAppKeyListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            fragment.dismiss();
        }
        return true;
    }
}
