package viewcallback;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** Observers of the detail page chosen by id; 9: downloading, a new download shows DownloadProgressDialog (GUIDE D14). */
public final class ViewConsumer implements Observer {
    public final Object a;
    public final int b;

    public ViewConsumer(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (b) {
            case 9: {
                ThemeDetailActivity activity = (ThemeDetailActivity) a;
                // A dialog restored with a re-created page is not shown twice.
                if (Boolean.TRUE.equals(obj)
                        && activity.getSupportFragmentManager().findFragmentByTag("download_progress") == null) {
                    activity.getThemeViewModel().downloadError.setValue(Boolean.FALSE);
                    activity.getDetailViewModel()._downloadProgress.setValue(0);
                    com.google.gson.internal.f.I(activity.getBinding().tvDownload);
                    new DownloadProgressDialog().show(activity.getSupportFragmentManager(), "download_progress");
                }
                break;
            }
            default:
                break;
        }
    }
}
