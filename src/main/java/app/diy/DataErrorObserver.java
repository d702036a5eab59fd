/*
 * Shows a short network-error toast, using the context from ContextProvider, whenever the observed
 * value changes to true; false does nothing.
 */
package app.diy;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.golden.dollar.drops.R;

import core.ContextProvider;

public final class DataErrorObserver implements Observer {

    public static final DataErrorObserver INSTANCE = new DataErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        // Unboxing means a null value throws here.
        boolean it = (Boolean) obj;
        if (it) {
            Context context = ContextProvider.getInstance().getContext();
            Toast.makeText(context, R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
