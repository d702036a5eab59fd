package adviews;

import android.view.ViewGroup;
import android.widget.ImageView;

/** Makes the view holder of one native-ad layout. */
public interface AdViewBinder {
    AdViewHolder createViewHolder(ViewGroup viewGroup);

    ImageView.ScaleType getScaleType();

    void onAppear();

    void onDisappear();

    void onHide();

    void onRelease();

    void onShow();
}
