package com.chartboost.sdk.impl;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import home.HomeFragment;
import home.HomeTabs;

/**
 * Home tab titles: the category name of each tab.
 */
public final class v3_2 implements TabLayoutMediator.TabConfigurationStrategy {
    public v3_2(HomeFragment fragment) {
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(HomeTabs.INSTANCE.categories.get(position).name);
    }
}
