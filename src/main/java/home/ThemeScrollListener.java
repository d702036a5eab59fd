/*
 * Calls load on each scroll event that ends with the final row fully visible; repeated calls do
 * nothing while a page is loading, has failed or was the last.
 */
package home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page once the last row is fully in view.
 */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    private final ThemeListFragment fragment;

    public ThemeScrollListener(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = layoutManager.getItemCount();
        // count > 0 skips an empty list, where the last visible position is -1 and -1 >= -1 would
        // otherwise match.
        if (count > 0 && layoutManager.findLastCompletelyVisibleItemPosition() >= count - 1) {
            fragment.getViewModel().load();
        }
    }
}
