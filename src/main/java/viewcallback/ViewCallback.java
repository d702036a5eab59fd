/*
 * A LiveData observer whose behaviour is chosen by the id passed at construction. Only id 9 acts:
 * a TRUE value shows the network connection error toast. FALSE, null or any other id does nothing,
 * because Boolean.TRUE.equals also accepts null.
 */
package viewcallback;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.golden.dollar.drops.R;

import util.ToastHelper;

/** Observers of the detail page chosen by id; 9: showTip, the failed-download tip. */
public final class ViewCallback implements Observer {
    public final Object owner;
    public final int id;

    public ViewCallback(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 9: {
                if (Boolean.TRUE.equals(obj)) {
                    ToastHelper.show(R.string.connection_error_network);
                }
                break;
            }
            default:
                break;
        }
    }
}
