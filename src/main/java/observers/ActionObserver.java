package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.settings.AppSettingsActivity;

import java.util.List;

import menu.MenuAction;

/**
 * Observers of view model data, selected by id: 5 puts the menu entries into the settings list.
 */
public final class ActionObserver implements Observer<Object> {
    private final Object owner;
    private final int id;

    public ActionObserver(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    @SuppressWarnings({"unchecked", "NotifyDataSetChanged"})
    public void onChanged(Object value) {
        if (id == 5) {
            AppSettingsActivity activity = (AppSettingsActivity) owner;
            activity.adapter.items = (List<MenuAction>) value;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
