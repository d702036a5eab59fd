/*
 * Holds typed references to the app-settings layout: its LinearLayout root, a toolbar and one
 * RecyclerView, all set once in the constructor. getRoot returns the LinearLayout root as a plain
 * View.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_app_settings.
 */
public final class ActivityAppSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerList1;
    public final Toolbar toolBar;

    public ActivityAppSettingsBinding(LinearLayout rootView, RecyclerView recyclerList1, Toolbar toolBar) {
        this.rootView = rootView;
        this.recyclerList1 = recyclerList1;
        this.toolBar = toolBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
