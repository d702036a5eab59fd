package themedetail;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** Click actions chosen by id; 10: the detail page's close button leaves the page. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public CloseClickListener(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 10:
                ((ThemeDetailActivity) owner).finish();
                break;
            default:
                break;
        }
    }
}
