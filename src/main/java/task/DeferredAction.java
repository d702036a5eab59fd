package task;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ThemeSettingsPage;
import click.ClickHandler;
import databinding.RedeemDialogBinding;
import dialogs.RedeemDialogFragment;

/** Actions chosen by id: 10, the keyboard's customize card, makes a custom theme and opens its tryout;
 * 13 lays out the redeem dialog's app list. */
public final class DeferredAction implements Runnable {
    public final Object owner;
    public final int id;

    public DeferredAction(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 10: {
                ThemeSettingsPage page = (ThemeSettingsPage) owner;
                ThemeSettingsPage.reportClick(page, "customize");
                // The keyboard is no activity, so the tryout starts in a new task.
                page.context.startActivity(ClickHandler.diyIntent(page.context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 13: {
                // The redeem dialog's deferred step: its app list gets one app per row.
                RecyclerView list = ((RedeemDialogBinding) ((RedeemDialogFragment) owner).binding).appsRV;
                list.setLayoutManager(new LinearLayoutManager(list.getContext()));
                break;
            }
        }
    }
}
