package click;

import android.view.View;

/** Click actions chosen by id; 7: the download dialog's blocking overlay swallows taps. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object a;
    public final int b;

    public ActionClickListener(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onClick(View view) {
    }
}
