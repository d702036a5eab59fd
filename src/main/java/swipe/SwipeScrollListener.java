/*
 * Closes every open swiped row through the helper once the user starts dragging the list; passing
 * null keeps no row open. Settling or idle states leave the rows as they are.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Closes the open rows once the list is dragged.
 */
public class SwipeScrollListener extends RecyclerView.OnScrollListener {
    private final SwipeMenuHelper helper;

    public SwipeScrollListener(SwipeMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            helper.closeAll(null);
        }
    }
}
