package adviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** The views of one inflated native-ad layout; bind puts an ad's headline, body, CTA and icon in. */
public abstract class AdViewHolder {
    public final View view;
    private final TextView title;
    private final TextView body;
    private final TextView cta;
    private final ImageView icon;

    protected AdViewHolder(View view, TextView title, TextView body, TextView cta, ImageView icon) {
        this.view = view;
        this.title = title;
        this.body = body;
        this.cta = cta;
        this.icon = icon;
    }

    public final void bind(NativeAd ad) {
        title.setText(ad.getHeadline());
        body.setText(ad.getBody());
        cta.setText(ad.getCallToAction());
        icon.setImageDrawable(ad.getIcon());
    }
}
