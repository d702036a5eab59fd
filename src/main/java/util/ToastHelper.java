/*
 * Shows a short toast of a string resource, using the application context from App.
 */
package util;

import android.widget.Toast;

import com.bralerix.plugin.manager.App;

/** Shows a short toast. */
public final class ToastHelper {
    public static void show(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
