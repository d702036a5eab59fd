package util;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import event.EventData;

/** Event parameters and the launcher helper. */
public class Extensions {
    public static EventData.Params eventParams(Context context) {
        return new EventData.Params(context);
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        launcher.launch(intent);
    }
}
