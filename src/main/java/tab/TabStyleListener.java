package tab;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

/**
 * Colours the home tabs: the selected tab's text in the first colour, the others in the second.
 */
public final class TabStyleListener implements TabLayout.OnTabSelectedListener {
    public TabStyleListener(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        tabLayout.setTabTextColors(colors.getSecond(), colors.getFirst());
        tabLayout.setSelectedTabIndicatorColor(colors.getFirst());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
