/*
 * Handles a click by its id. For id 5 it casts the owner to a DialogFragment and dismisses it; any
 * other id does nothing.
 */
package clickactions;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Click actions chosen by id: 5 closes the dialog. */
public final class FragmentClickAction implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public FragmentClickAction(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        if (id == 5) {
            ((DialogFragment) owner).dismiss();
        }
    }
}
