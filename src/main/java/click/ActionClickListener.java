package click;

import android.view.View;

/** Click actions chosen by id; 7: the download dialog's blocking overlay swallows taps. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public ActionClickListener(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
    }
}
