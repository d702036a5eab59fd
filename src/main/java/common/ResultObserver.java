package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import databinding.DownloadProgressDialogFragmentBinding;

/** Observers of the download dialog chosen by id; 7: downloadResult, done: the check and the apply button. */
public final class ResultObserver implements Observer {
    public final Object a;
    public final int b;

    public ResultObserver(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (b) {
            case 7: {
                if (Boolean.TRUE.equals(obj)) {
                    DownloadProgressDialogFragmentBinding binding =
                            (DownloadProgressDialogFragmentBinding) ((DownloadProgressDialog) a).binding;
                    com.google.gson.internal.f.I(binding.loadingBar);
                    com.google.gson.internal.f.I(binding.pbDownloadPercent);
                    com.google.gson.internal.f.I(binding.tvDownloadPercent);
                    com.google.gson.internal.f.g0(binding.ivDownloadComplete);
                    com.google.gson.internal.f.g0(binding.tvAction);
                }
                break;
            }
            default:
                break;
        }
    }
}
