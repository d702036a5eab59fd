package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

/** Observers of the download dialog chosen by id; 8: downloadError closes the dialog. */
public final class ErrorObserver implements Observer {
    public final Object a;
    public final int b;

    public ErrorObserver(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (b) {
            case 8: {
                if (Boolean.TRUE.equals(obj)) {
                    ((DownloadProgressDialog) a).dismiss();
                }
                break;
            }
            default:
                break;
        }
    }
}
