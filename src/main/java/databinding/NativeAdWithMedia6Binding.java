/*
 * Binds a second native ad layout through the fields of NativeAdWithMedia5Binding and adds none of
 * its own. Its constructor forwards its arguments unchanged in the same order, so a method typed
 * to the parent accepts this binding too.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Binding of native_ad_with_media6: the same views as native_ad_with_media5. */
public final class NativeAdWithMedia6Binding extends NativeAdWithMedia5Binding {
    public NativeAdWithMedia6Binding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc, AppCompatImageView adIcon, AppCompatTextView adTitle, NativeAdView container, MediaView mediaView) {
        super(rootView, adButton, adDesc, adIcon, adTitle, container, mediaView);
    }
}
