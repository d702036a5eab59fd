/*
 * Forwards LiveData changes to the DownloadProgressDialog held as owner, with id choosing the
 * action. For id 8, only Boolean.TRUE dismisses the dialog; false, null or any other id does
 * nothing.
 */
package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

/** Observers of the download dialog chosen by id; 8: downloadError closes the dialog. */
public final class ErrorObserver implements Observer {
    public final Object owner;
    public final int id;

    public ErrorObserver(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 8: {
                // Boolean.TRUE.equals tolerates null and non-Boolean values.
                if (Boolean.TRUE.equals(obj)) {
                    ((DownloadProgressDialog) owner).dismiss();
                }
                break;
            }
            default:
                break;
        }
    }
}
