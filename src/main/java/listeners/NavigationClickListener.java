package listeners;

import android.view.View;

import com.bralerix.ui.settings.AboutActivity;

/** Click actions of the home, exit dialog and about screens, chosen by id. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public NavigationClickListener(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 3:
                // exit confirmed: close the dialog and leave the app
                android.app.Activity activity = ((dialogs.ExitAppDialogFragment) owner).requireActivity();
                ((dialogs.ExitAppDialogFragment) owner).dismiss();
                activity.finish();
                break;
            case 4:
                com.bralerix.ui.settings.AppSettingsActivity.LAUNCHER.start(view.getContext());
                break;
            case 5:
                ((AboutActivity) owner).finish();
                break;
            default:
                break;
        }
    }
}
