package clickactions;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Click actions chosen by id: 5 closes the dialog. */
public final class FragmentClickAction implements View.OnClickListener {
    public final Object a;
    public final int b;

    public FragmentClickAction(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onClick(View view) {
        if (b == 5) {
            ((DialogFragment) a).dismiss();
        }
    }
}
