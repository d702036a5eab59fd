/*
 * Holds typed references to a native ad layout with media: a CardView root, the NativeAdView
 * container, a MediaView, and the icon, title, description and button views. The class is left
 * open and NativeAdWithMedia6Binding extends it, so code typed to this class accepts either
 * layout's binding.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Binding of native_ad_with_media5. */
public class NativeAdWithMedia5Binding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton adButton;
    public final AppCompatTextView adDesc;
    public final AppCompatImageView adIcon;
    public final AppCompatTextView adTitle;
    public final NativeAdView container;
    public final MediaView mediaView;

    /**
     * adDesc and adTitle are both AppCompatTextView; swapping them compiles but shows the title
     * and description in each other's places.
     */
    public NativeAdWithMedia5Binding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc, AppCompatImageView adIcon, AppCompatTextView adTitle, NativeAdView container, MediaView mediaView) {
        this.rootView = rootView;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.container = container;
        this.mediaView = mediaView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
