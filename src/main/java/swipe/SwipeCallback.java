package swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the swipe helper does to a row it lets go of: slides it back closed.
 */
public class SwipeCallback {
    public void clearView(RecyclerView.ViewHolder holder) {
        if (holder instanceof SwipeMenuHelper.SwipeableHolder) {
            ((SwipeMenuHelper.SwipeableHolder) holder).getSwipeView().animate().translationX(0);
        }
    }
}
