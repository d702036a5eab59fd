/*
 * A LiveData observer chosen by id. For id 9 it treats the owner as ThemeDetailActivity and reacts
 * to a TRUE download flag. It clears the download error, resets the progress to 0, hides the
 * download button and shows the progress dialog under the tag download_progress. Other values and
 * ids do nothing.
 */
package viewcallback;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import util.Extensions;

/** Observers of the detail page chosen by id; 9: downloading, a new download shows DownloadProgressDialog. */
public final class ViewConsumer implements Observer {
    public final Object owner;
    public final int id;

    public ViewConsumer(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 9: {
                // The cast throws ClassCastException if this observer was built with an owner that
                // is not a ThemeDetailActivity.
                ThemeDetailActivity activity = (ThemeDetailActivity) owner;
                // A dialog restored with a re-created page is not shown twice.
                if (Boolean.TRUE.equals(obj)
                        && activity.getSupportFragmentManager().findFragmentByTag("download_progress") == null) {
                    activity.getThemeViewModel().downloadError.setValue(Boolean.FALSE);
                    activity.getDetailViewModel()._downloadProgress.setValue(0);
                    Extensions.gone(activity.getBinding().tvDownload);
                    // The tag passed to show must match the tag looked up above, or a re-created
                    // page would add a second dialog.
                    new DownloadProgressDialog().show(activity.getSupportFragmentManager(), "download_progress");
                }
                break;
            }
            default:
                break;
        }
    }
}
