package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import databinding.DownloadProgressDialogFragmentBinding;

/** Observers of the download dialog chosen by id; 8: downloadProgress. */
public final class ProgressObserver implements Observer {
    public final Object a;
    public final int b;

    public ProgressObserver(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (b) {
            case 8: {
                DownloadProgressDialogFragmentBinding binding =
                        (DownloadProgressDialogFragmentBinding) ((DownloadProgressDialog) a).binding;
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
