/*
 * Exit-confirmation dialog on top of BaseBindingDialogFragment. createBinding inflates the layout
 * and requires its noTV and okTV text views, and bindListeners attaches click handlers to both.
 * onCreate reports an "exit_pop" show event, and onCreateDialog adds a key listener to the dialog
 * the base class builds.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analytics.AnalyticsReporter;
import basedialogs.BaseBindingDialogFragment;
import clickactions.FragmentClickAction;
import com.ikeyboard.theme.golden.dollar.drops.R;

import databinding.ExitAppDialogBinding;
import tracking.EventExtras;
import listeners.NavigationClickListener;

public final class ExitAppDialogFragment extends BaseBindingDialogFragment {

    public static final int defaultValue = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.exit_app_dialog_fragment,
                viewGroup,
                false);
        // missingId moves from noTV to okTV as each lookup succeeds, so the error names the first
        // view the layout lacks.
        int missingId = R.id.noTV;
        TextView noTV = ViewBindings.findChildViewById(inflate, R.id.noTV);
        if (noTV != null) {
            missingId = R.id.okTV;
            TextView okTV = ViewBindings.findChildViewById(inflate, R.id.okTV);
            if (okTV != null) {
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                return new ExitAppDialogBinding((FrameLayout) inflate, noTV, okTV);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Casts the inherited binding to ExitAppDialogBinding, so createBinding must have produced it
     * before this runs.
     */
    @Override
    public final void bindListeners() {
        ((ExitAppDialogBinding) binding).okTV.setOnClickListener(new NavigationClickListener(this, 3));
        ((ExitAppDialogBinding) binding).noTV.setOnClickListener(new FragmentClickAction(this,5));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireContext throws if the fragment is not attached, so the event is only sent from an
        // attached fragment.
        AnalyticsReporter.reportEvent(getContext(), "exit_pop", "show", EventExtras.create(requireContext()));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Keeps the base dialog and only adds ExitAppKeyListener, so key events on the dialog
        // reach that listener.
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setOnKeyListener(new ExitAppKeyListener(this));
        return onCreateDialog;
    }
}
