package viewcallback;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

/** Observers of the detail page chosen by id; 7: downloadProgress, on the page and in the dialog. */
public final class ViewObserver implements Observer {
    public final Object a;
    public final int b;

    public ViewObserver(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (b) {
            case 7: {
                ThemeDetailActivity activity = (ThemeDetailActivity) a;
                ThemeDetailBinding binding = activity.getBinding();
                int progress = (Integer) obj;
                binding.pbDownloadPercent.setProgress(progress);
                binding.tvDownloadPercent.setText(progress + "%");
                com.google.gson.internal.f.g0(binding.pbDownloadPercent);
                com.google.gson.internal.f.g0(binding.tvDownloadPercent);
                activity.getThemeViewModel().downloadProgress.setValue(progress);
                break;
            }
            default:
                break;
        }
    }
}
