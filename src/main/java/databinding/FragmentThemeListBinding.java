/*
 * Holds the theme list layout's views: a FrameLayout root, a RecyclerView and a StatusPageView.
 * The status page is visible with its spinner from construction until a caller sets
 * STATUS_CONTENT.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Views of fragment_theme_home.
 */
public final class FragmentThemeListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerList;
    public final StatusPageView statusPage;

    public FragmentThemeListBinding(FrameLayout rootView, RecyclerView recyclerList, StatusPageView statusPage) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
