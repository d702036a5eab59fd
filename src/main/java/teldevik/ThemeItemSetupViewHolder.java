/*
 * Holds the child views of a theme tile, found once in the constructor so binding code can reuse
 * them without repeated lookups. It also converts two margins from dp to pixels for each holder.
 */
package teldevik;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.golden.dollar.drops.R;

import util.ScreenUtils;
import viewholders.BaseViewHolder;

public final class ThemeItemSetupViewHolder extends BaseViewHolder {
    public ImageView imageView;
    public View cardView;
    /**
     * Keeps the view passed to the constructor, the same one handed to the base class.
     */
    public View rootView;
    public View selectedView;
    public AppCompatImageButton deleteButton;
    public ImageView previewHintView;
    public View vipView;
    public AppCompatImageView soundThemeIcon;

    /**
     * Converted through ScreenUtils with the application context, not the view's context, once for
     * each holder.
     */
    public int marginSmall = ScreenUtils.dpToPx(App.getContext(), 6);
    public int marginLarge = ScreenUtils.dpToPx(App.getContext(), 14);

    /**
     * findViewById returns null for any id the layout lacks, so each field may be null and needs a
     * check before use.
     */
    public ThemeItemSetupViewHolder(View view) {
        super(view);
        rootView = view;
        cardView = view.findViewById(R.id.card_view);
        imageView = view.findViewById(com.applovin.mediation.adapters.google.R.id.image_view);
        soundThemeIcon = view.findViewById(R.id.sound_super_theme_icon);
        deleteButton = view.findViewById(R.id.delete_button_action);
        selectedView = view.findViewById(R.id.selected);
        previewHintView = view.findViewById(R.id.image_preview_hint);
        vipView = view.findViewById(R.id.image_vip);
        final AppCompatImageView btnUpdate = view.findViewById(R.id.btn_update);
        ProgressBar progressBar = view.findViewById(R.id.progress);
    }
}
