package statecallback;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.golden.dollar.drops.R;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

/** Observers of the detail page chosen by id; 4: error, shows the error state. */
public final class StateObserver implements Observer {
    public final Object a;
    public final int b;

    public StateObserver(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (b) {
            case 4: {
                if (Boolean.TRUE.equals(obj)) {
                    ThemeDetailBinding binding = ((ThemeDetailActivity) a).getBinding();
                    com.google.gson.internal.f.I(binding.loadingBar);
                    binding.descTV.setText(R.string.detail_load_failed);
                }
                break;
            }
            default:
                break;
        }
    }
}
