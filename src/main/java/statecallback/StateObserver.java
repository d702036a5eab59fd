/*
 * Observes live data for the theme detail page; only id 4 acts, and only on Boolean.TRUE. It puts
 * the page into its failed-load state by hiding the loading bar and showing the load-failed text.
 */
package statecallback;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.golden.dollar.drops.R;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;
import util.Extensions;

/** Observers of the detail page chosen by id; 4: error, shows the error state. */
public final class StateObserver implements Observer {
    public final Object owner;
    public final int id;

    public StateObserver(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 4: {
                // Calling equals on Boolean.TRUE means a null or false value does nothing instead
                // of throwing.
                if (Boolean.TRUE.equals(obj)) {
                    ThemeDetailBinding binding = ((ThemeDetailActivity) owner).getBinding();
                    Extensions.gone(binding.loadingBar);
                    binding.descTV.setText(R.string.detail_load_failed);
                }
                break;
            }
            default:
                break;
        }
    }
}
