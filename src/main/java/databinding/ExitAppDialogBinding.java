/*
 * Holds typed references to the exit dialog layout's FrameLayout root and its two TextViews, noTV
 * and okTV. getRoot returns the root as a plain View.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of exit_app_dialog_fragment.
 */
public final class ExitAppDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView noTV;
    public final TextView okTV;

    public ExitAppDialogBinding(FrameLayout rootView, TextView noTV, TextView okTV) {
        this.rootView = rootView;
        this.noTV = noTV;
        this.okTV = okTV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
