/*
 * With id 4, stores each emitted category list as the home tabs, refreshes the home pager, and
 * switches the category status view between error and content.
 */
package observer;

import androidx.lifecycle.Observer;

import com.bralerix.model.app.Category;
import com.bralerix.ui.weiget.StatusPageView;

import java.util.List;

import databinding.FragmentHomeBinding;
import home.HomeFragment;
import home.HomeTabs;

/** Observers chosen by id: 4 puts the loaded categories into the tabs, or shows the error. */
public final class FragmentDataObserver implements Observer<List<Category>> {
    public final HomeFragment owner;
    public final int id;

    public FragmentDataObserver(HomeFragment fragment, int id) {
        this.owner = fragment;
        this.id = id;
    }

    @Override
    public void onChanged(List<Category> categories) {
        if (id == 4) {
            // The tabs change before the pager is told, so its refresh sees them; an empty list
            // counts as a failed load and shows the error status.
            HomeTabs.INSTANCE.set(categories);
            owner.homePagerAdapter.notifyDataSetChanged();
            ((FragmentHomeBinding) owner.binding).categoryStatusView.setStatus(
                    categories.isEmpty() ? StatusPageView.STATUS_ERROR : StatusPageView.STATUS_CONTENT);
        }
    }
}
