package observer;

import androidx.lifecycle.Observer;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

/** Observers of the detail page chosen by id; 5: pageState, the loading bar until the page is shown. */
public final class ActivityObserver implements Observer {
    public final Object owner;
    public final int id;

    public ActivityObserver(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 5: {
                ThemeDetailBinding binding = ((ThemeDetailActivity) owner).getBinding();
                binding.loadingBar.setVisibility(Boolean.TRUE.equals(obj) ? View.GONE : View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
