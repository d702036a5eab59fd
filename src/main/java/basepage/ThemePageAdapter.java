package basepage;

import android.view.View;

/**
 * Base of the keyboard menu pages: holds the page's view, which the keyboard shows.
 */
public class ThemePageAdapter {
    public View rootView;

    public ThemePageAdapter(View view) {
        this.rootView = view;
    }
}
