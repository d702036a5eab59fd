package home;

import com.google.android.material.appbar.AppBarLayout;

import databinding.FragmentHomeBinding;

/**
 * Restyles the tab bar as the app bar collapses: the expanded look while open, the neon colour once
 * collapsed.
 */
public final class HomePageChangeCallback implements AppBarLayout.OnOffsetChangedListener {
    private final HomeFragment fragment;

    public HomePageChangeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        FragmentHomeBinding binding = (FragmentHomeBinding) fragment.binding;
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            binding.tabLayout.setBackgroundColor(fragment.neonBgColor);
            appBarLayout.setBackgroundColor(fragment.neonBgColor);
        } else {
            binding.tabLayout.setBackground(fragment.expandedBackground);
            appBarLayout.setBackgroundColor(fragment.expandedColor);
        }
    }
}
