package listeners;

import android.view.View;

import com.google.android.exoplayer2.ui.j_2;

/** Click actions chosen by id: 9, a tap on a keyboard preview row, applies it like its apply button. */
public final class CallbackClickListener implements View.OnClickListener {
    public final Object a;
    public final int b;

    public CallbackClickListener(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onClick(View view) {
        if (b == 9) {
            new j_2(a, 4).onClick(view);
        }
    }
}
