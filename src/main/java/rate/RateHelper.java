package rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ikeyboard.theme.golden.dollar.drops.R;

import helpers.StoreHelper;

/**
 * The rate dialog and its preferences; rating is enabled until the dialog has been shown.
 */
public final class RateHelper {
    public final SharedPreferences preferences;

    public RateHelper(Activity activity) {
        preferences = activity.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    public boolean isRateEnabled() {
        return !preferences.getBoolean("com.kikatech.theme.shared.preference.key.RATE", false);
    }

    /** "Rate" opens this app's store page; onDismiss, if given, runs when the dialog closes. */
    public void showRateDialog(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> StoreHelper.openStore(activity))
                .setNegativeButton(R.string.rate_later, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
