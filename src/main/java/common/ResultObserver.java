/*
 * Switches the download dialog held as owner to its finished look when id 7 sees Boolean.TRUE. The
 * spinner, percent bar and percent label are hidden, and the completion check and action text are
 * shown. False, null and other ids leave the views as they are, so the dialog keeps its progress
 * layout.
 */
package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import databinding.DownloadProgressDialogFragmentBinding;
import util.Extensions;

/** Observers of the download dialog chosen by id; 7: downloadResult, done: the check and the apply button. */
public final class ResultObserver implements Observer {
    public final Object owner;
    public final int id;

    public ResultObserver(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 7: {
                if (Boolean.TRUE.equals(obj)) {
                    DownloadProgressDialogFragmentBinding binding =
                            (DownloadProgressDialogFragmentBinding) ((DownloadProgressDialog) owner).binding;
                    // All three progress views are hidden, so none stays next to the check.
                    Extensions.gone(binding.loadingBar);
                    Extensions.gone(binding.pbDownloadPercent);
                    Extensions.gone(binding.tvDownloadPercent);
                    Extensions.visible(binding.ivDownloadComplete);
                    Extensions.visible(binding.tvAction);
                }
                break;
            }
            default:
                break;
        }
    }
}
