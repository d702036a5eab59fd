package dialogs;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import dialogs.RedeemDialogFragment;
import home.HomeFragment;

/** Actions chosen by id: 3 closes the redeem dialog; 4 shows the redeem dialog from the home screen. */
public final class RedeemDialogAction implements View.OnClickListener, Runnable {
    public final Object owner;
    public final int id;

    public RedeemDialogAction(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        switch (id) {
            case 3:
                ((RedeemDialogFragment) owner).dismiss();
                break;
            case 4: {
                FragmentManager manager = ((HomeFragment) owner).getChildFragmentManager();
                // A dialog restored with a re-created home (e.g. after a rotation) is not shown twice.
                if (manager.findFragmentByTag("redeem") == null) {
                    new RedeemDialogFragment().show(manager, "redeem");
                }
                break;
            }
        }
    }
}
