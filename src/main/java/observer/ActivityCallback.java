/*
 * One observer class serves the detail page by id; only id 6 acts, casting the owner to the detail
 * activity and each value to a server theme.
 */
package observer;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

/** Observers of the detail page chosen by id; 6: theme, shows the server theme's name, description and images. */
public final class ActivityCallback implements Observer {
    public final Object owner;
    public final int id;

    public ActivityCallback(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onChanged(Object obj) {
        switch (id) {
            case 6: {
                ThemeDetailActivity activity = (ThemeDetailActivity) owner;
                ThemeDetailBinding binding = activity.getBinding();
                // The cast assumes the observed value is a Theme; any other type throws here.
                Theme theme = (Theme) obj;
                binding.nameTV.setText(theme.name);
                binding.descTV.setText(theme.description);
                // Glide is bound to the activity so loads follow its lifecycle; the icon goes to
                // the icon view and the preview to the promotion view.
                Glide.with(activity).load(theme.icon).into(binding.iconIV);
                Glide.with(activity).load(theme.preview).into(binding.promotionIV);
                break;
            }
            default:
                break;
        }
    }
}
