/*
 * Small static helpers: a new event parameter bag for a context on each call, launching an intent
 * through an activity result launcher, and switching a view between GONE and VISIBLE.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import event.EventData;

/** Event parameters, the launcher helper and view visibility. */
public class Extensions {
    public static EventData.Params eventParams(Context context) {
        return new EventData.Params(context);
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        launcher.launch(intent);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
