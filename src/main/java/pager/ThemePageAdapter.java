package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bralerix.model.app.Category;

import home.HomeFragment;
import home.HomeTabs;
import home.ThemeListFragment;

/**
 * The home pager: one ThemeListFragment per tab, given the tab's request key and name.
 */
public final class ThemePageAdapter extends FragmentStateAdapter {
    private final HomeTabs tabs;

    public ThemePageAdapter(HomeFragment host, HomeTabs tabs) {
        super(host);
        this.tabs = tabs;
        tabs.categories.clear(); // a new home pager shows no tabs until its own categories load
    }

    @Override
    public Fragment createFragment(int position) {
        Category category = tabs.categories.get(position);
        Bundle args = new Bundle();
        args.putString("request_api_key", category.key);
        args.putString("tab_name", category.name);
        ThemeListFragment fragment = new ThemeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabs.categories.size();
    }
}
