/*
 * Holds typed references to the redeem dialog's views. These are a LinearLayout root, a close
 * image, title and more-apps texts, and a content layout. The rest are the list and call-to-action
 * frames, a loading ProgressBar and the apps RecyclerView. getRoot returns the root as a plain
 * View.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of redeem_dialog_fragment. */
public final class RedeemDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView appsRV;
    public final ImageView closeIV;
    public final LinearLayout contentLayout;
    public final FrameLayout ctaLayout;
    public final FrameLayout listLayout;
    public final ProgressBar loadingPB;
    public final TextView moreAppsTV;
    public final TextView titleTV;

    /**
     * Several arguments share a type: rootView and contentLayout, ctaLayout and listLayout,
     * moreAppsTV and titleTV. Passing any pair out of order compiles but binds the wrong view.
     */
    public RedeemDialogBinding(LinearLayout rootView, RecyclerView appsRV, ImageView closeIV, LinearLayout contentLayout, FrameLayout ctaLayout, FrameLayout listLayout, ProgressBar loadingPB, TextView moreAppsTV, TextView titleTV) {
        this.rootView = rootView;
        this.appsRV = appsRV;
        this.closeIV = closeIV;
        this.contentLayout = contentLayout;
        this.ctaLayout = ctaLayout;
        this.listLayout = listLayout;
        this.loadingPB = loadingPB;
        this.moreAppsTV = moreAppsTV;
        this.titleTV = titleTV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
