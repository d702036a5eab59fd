package fitter;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the root's layout and tells its listeners when the soft keyboard shows or hides: the
 * keyboard counts as shown while the root is more than half a keyboard height shorter than the
 * tallest height seen.
 */
public final class KeyboardFitter implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public final List<Listener> listeners = new ArrayList<>();
    public final View rootView;
    private final int keyboardHeight;
    private int fullHeight;
    private boolean shown;

    public KeyboardFitter(ConstraintLayout root, int keyboardHeight) {
        this.rootView = root;
        this.keyboardHeight = keyboardHeight;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int height = rootView.getHeight();
        fullHeight = Math.max(fullHeight, height);
        boolean nowShown = fullHeight - height > keyboardHeight / 2;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        for (Listener listener : listeners) {
            if (nowShown) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}
