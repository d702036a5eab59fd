/*
 * Lets list rows be dragged left to reveal a menu behind them, up to the row's menu width. On each
 * down event the touch listener picks the swipeable row under the finger and closes the other open
 * rows. It claims the gesture once the movement turns horizontal, then drags the row. On release
 * it either leaves the row open and records it in recoverAnimations, or hands it to the callback
 * to slide closed. recyclerView, touchSlop and the two velocity limits are read but never assigned
 * in this class.
 */
package swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a list row slide left by its menu width to show the menu beneath it (a small ItemTouchHelper).
 */
public class SwipeMenuHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public RecyclerView recyclerView;
    public RecyclerView.OnItemTouchListener itemTouchListener = new TouchListener();
    /** The rows now slid open. */
    public List recoverAnimations = new ArrayList();
    public SwipeCallback callback;
    public VelocityTracker velocityTracker;
    public float swipeEscapeVelocity;
    public float maxSwipeVelocity;
    public int touchSlop;
    public int mode;

    /**
     * The row dragged in the current gesture; null when the down event landed on no swipeable row.
     */
    private RecyclerView.ViewHolder swiping;
    private float downX;
    private float downY;
    /**
     * The row's offset when the gesture began, so dragging an already open row continues from its
     * open position instead of jumping.
     */
    private float startX;

    public SwipeMenuHelper(SwipeCallback callback) {
        this.callback = callback;
    }

    /** Closes every open row but the given one. */
    public void closeAll(RecyclerView.ViewHolder keep) {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // visited.
        for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
            RecoverAnimation animation = (RecoverAnimation) recoverAnimations.get(i);
            if (animation.viewHolder != keep) {
                callback.clearView(animation.viewHolder);
                recoverAnimations.remove(i);
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A detached row is slid closed and forgotten, so a reused holder does not come back open.
        for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
            if (((RecoverAnimation) recoverAnimations.get(i)).viewHolder == holder) {
                callback.clearView(holder);
                recoverAnimations.remove(i);
            }
        }
    }

    public interface SwipeableHolder {
        View getSwipeView();

        View getTouchView();

        float getMenuWidth();
    }

    /**
     * Only a record of an open row; it runs no animation itself.
     */
    public static class RecoverAnimation {
        public RecyclerView.ViewHolder viewHolder;

        RecoverAnimation(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }

    private final class TouchListener implements RecyclerView.OnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                // A down on empty space or on an ordinary row leaves swiping null, so closeAll
                // then closes every open row.
                swiping = holder instanceof SwipeableHolder ? holder : null;
                closeAll(swiping);
                downX = e.getX();
                downY = e.getY();
                if (swiping != null) {
                    startX = ((SwipeableHolder) swiping).getSwipeView().getTranslationX();
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(e);
                }
                // The down event is never intercepted, so taps still reach the row.
                return false;
            }
            float dx = Math.abs(e.getX() - downX);
            // Claims the gesture only when horizontal travel beats both touchSlop and the vertical
            // travel, so vertical drags still scroll the list. With touchSlop 8, a move 20 across
            // and 5 down is claimed, but 20 across and 30 down is not.
            return swiping != null && e.getActionMasked() == MotionEvent.ACTION_MOVE
                    && dx > touchSlop && dx > Math.abs(e.getY() - downY);
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (swiping == null) {
                return;
            }
            velocityTracker.addMovement(e);
            SwipeableHolder holder = (SwipeableHolder) swiping;
            View view = holder.getSwipeView();
            float menuWidth = holder.getMenuWidth();
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                // Clamps the offset to between -menuWidth and 0. With menuWidth 200 and startX 0,
                // a drag of -250 stops at -200, and a rightward drag stays at 0.
                view.setTranslationX(Math.max(-menuWidth, Math.min(0, startX + e.getX() - downX)));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Velocity is in pixels per second, capped at maxSwipeVelocity; a negative value
                // means leftward.
                velocityTracker.computeCurrentVelocity(1000, maxSwipeVelocity);
                float velocity = velocityTracker.getXVelocity();
                // A fast leftward fling opens the row and a fast rightward one closes it. A slower
                // release opens it only if it was dragged past half the menu: with menuWidth 200,
                // a release at -120 opens and one at -80 closes.
                boolean open = velocity <= -swipeEscapeVelocity
                        || (velocity < swipeEscapeVelocity && view.getTranslationX() < -menuWidth / 2);
                if (open) {
                    view.animate().translationX(-menuWidth);
                    recoverAnimations.add(new RecoverAnimation(swiping));
                } else {
                    callback.clearView(swiping);
                }
                // Clearing the row makes the listener ignore further events until the next down
                // picks a row.
                swiping = null;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
