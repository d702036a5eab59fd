/*
 * Pushes download progress from LiveData into the dialog held as owner. For id 8 the integer goes
 * to the percent bar and, with a percent sign, to the label, so a value of 42 shows as 42%. Other
 * ids are ignored.
 */
package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import databinding.DownloadProgressDialogFragmentBinding;

/** Observers of the download dialog chosen by id; 8: downloadProgress. */
public final class ProgressObserver implements Observer {
    public final Object owner;
    public final int id;

    public ProgressObserver(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 8: {
                DownloadProgressDialogFragmentBinding binding =
                        (DownloadProgressDialogFragmentBinding) ((DownloadProgressDialog) owner).binding;
                // The value must be a non-null Integer; the cast and unboxing depend on it.
                int progress = (Integer) obj;
                binding.pbDownloadPercent.setProgress(progress);
                binding.tvDownloadPercent.setText(progress + "%");
                break;
            }
            default:
                break;
        }
    }
}
