package listeners;

import android.view.View;


/** Click actions chosen by id: 9, a tap on a keyboard preview row, applies it like its apply button. */
public final class CallbackClickListener implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public CallbackClickListener(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        if (id == 9) {
            new KeyboardApplyClickListener(owner, 4).onClick(view);
        }
    }
}
