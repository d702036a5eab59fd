/*
 * Holds one exit_app_apps_item's views: a RatioFrameLayout root, whose height is half its width,
 * and its preview ImageView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;

/** Binding of exit_app_apps_item. */
public final class ExitAppAppsItemBinding implements ViewBinding {
    /**
     * At 600 pixels wide, this root measures 300 pixels high.
     */
    public final RatioFrameLayout rootView;
    public final ImageView previewIV;

    public ExitAppAppsItemBinding(RatioFrameLayout rootView, ImageView previewIV) {
        this.rootView = rootView;
        this.previewIV = previewIV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
