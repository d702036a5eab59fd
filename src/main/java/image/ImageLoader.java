/*
 * Glide decodes the bundled bg_home drawable into the view and ties the request to the activity's
 * lifecycle.
 */
package image;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.golden.dollar.drops.R;

/**
 * Loads the home background image.
 */
public final class ImageLoader {
    public static void loadBackground(FragmentActivity activity, ImageView imageView) {
        Glide.with(activity).load(R.drawable.bg_home).into(imageView);
    }
}
