package shared;

import com.bralerix.ui.settings.AboutActivity;

/** Sets the about screen's version tap count back to 0. */
public final class ResetTapCountRunnable implements Runnable {
    public final AboutActivity activity;
    public final int id;

    public ResetTapCountRunnable(AboutActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        activity.tapCount = 0;
    }
}
