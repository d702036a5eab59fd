/*
 * A LiveData observer chosen by id. For id 7 it takes an Integer progress and writes it to the
 * page's bar and percent label, then makes both visible. It then copies the value into the theme
 * view model's downloadProgress.
 */
package viewcallback;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;
import util.Extensions;

/** Observers of the detail page chosen by id; 7: downloadProgress, on the page and in the dialog. */
public final class ViewObserver implements Observer {
    public final Object owner;
    public final int id;

    public ViewObserver(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 7: {
                ThemeDetailActivity activity = (ThemeDetailActivity) owner;
                ThemeDetailBinding binding = activity.getBinding();
                // Unboxing throws on a null value. A value of 42 sets the bar to 42 and the label
                // to "42%".
                int progress = (Integer) obj;
                binding.pbDownloadPercent.setProgress(progress);
                binding.tvDownloadPercent.setText(progress + "%");
                Extensions.visible(binding.pbDownloadPercent);
                Extensions.visible(binding.tvDownloadPercent);
                // Forwarding the value lets observers of the theme view model's downloadProgress
                // follow the detail view model's progress.
                activity.getThemeViewModel().downloadProgress.setValue(progress);
                break;
            }
            default:
                break;
        }
    }
}
