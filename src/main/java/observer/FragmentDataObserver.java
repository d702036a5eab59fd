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
    public final HomeFragment a;
    public final int b;

    public FragmentDataObserver(HomeFragment fragment, int id) {
        this.a = fragment;
        this.b = id;
    }

    @Override
    public void onChanged(List<Category> categories) {
        if (b == 4) {
            HomeTabs.INSTANCE.set(categories);
            a.homePagerAdapter.notifyDataSetChanged();
            ((FragmentHomeBinding) a.binding).categoryStatusView.setStatus(
                    categories.isEmpty() ? StatusPageView.STATUS_ERROR : StatusPageView.STATUS_CONTENT);
        }
    }
}
