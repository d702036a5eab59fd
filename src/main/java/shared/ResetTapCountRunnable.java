package shared;

import com.bralerix.ui.settings.AboutActivity;

/** Sets the about screen's version tap count back to 0. */
public final class ResetTapCountRunnable implements Runnable {
    public final AboutActivity a;
    public final int b;

    public ResetTapCountRunnable(AboutActivity activity, int id) {
        this.a = activity;
        this.b = id;
    }

    @Override
    public void run() {
        a.tapCount = 0;
    }
}
