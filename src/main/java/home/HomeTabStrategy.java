/*
 * Labels each home pager tab by its position with the matching category name from HomeTabs.
 */
package home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import home.HomeFragment;
import home.HomeTabs;

/**
 * Home tab titles: the category name of each tab.
 */
public final class HomeTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public HomeTabStrategy(HomeFragment fragment) {
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes the shared list directly, so the pager must hold no more pages than
        // there are categories.
        tab.setText(HomeTabs.INSTANCE.categories.get(position).name);
    }
}
