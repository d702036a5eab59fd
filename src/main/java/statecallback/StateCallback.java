/*
 * Observes live data for the theme detail page; only id 5 acts, and it treats the value as a
 * DownloadState. It shows or hides the action text, the done icon and the download button, and it
 * hides the progress views unless a download is running. A finished download is passed on to the
 * theme view model's result live data, and a failed one to its error live data.
 */
package statecallback;

import androidx.lifecycle.Observer;

import android.view.View;

import app.download.DownloadState;
import app.download.ThemeRelatedViewModel;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

/** Observers of the detail page chosen by id; 5: downloadState, the buttons, and the result or error for the dialog. */
public final class StateCallback implements Observer {
    public final Object owner;
    public final int id;

    public StateCallback(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 5: {
                ThemeDetailActivity activity = (ThemeDetailActivity) owner;
                ThemeDetailBinding binding = activity.getBinding();
                DownloadState state = (DownloadState) obj;
                // Both applied and downloaded count as ready: the action text and the done icon
                // appear together, and they are gone in every other state.
                boolean ready = state == DownloadState.APPLIED || state == DownloadState.DOWNLOADED;
                int readyVisibility = ready ? View.VISIBLE : View.GONE;
                binding.tvAction.setVisibility(readyVisibility);
                binding.ivDownloadComplete.setVisibility(readyVisibility);
                // The download button is offered only for a theme that was never downloaded or
                // whose download failed.
                boolean canDownload = state == DownloadState.NOT_DOWNLOADED || state == DownloadState.FAILED;
                binding.tvDownload.setVisibility(canDownload ? View.VISIBLE : View.GONE);
                if (state != DownloadState.DOWNLOADING) {
                    activity.hideProgressViews();
                }
                ThemeRelatedViewModel related = activity.getThemeViewModel();
                if (ready) {
                    related.downloadResult.setValue(Boolean.TRUE);
                } else if (state == DownloadState.FAILED) {
                    related.downloadError.setValue(Boolean.TRUE);
                }
                break;
            }
            default:
                break;
        }
    }
}
