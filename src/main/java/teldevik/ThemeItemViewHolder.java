/*
 * Holds the child views of a theme tile, found once in the constructor so binding code can reuse
 * them without repeated lookups. Unlike ThemeItemSetupViewHolder, it keeps the progress bar as a
 * field and has no root-view or margin fields.
 */
package teldevik;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.golden.dollar.drops.R;

import viewholders.BaseViewHolder;

public final class ThemeItemViewHolder extends BaseViewHolder {
    public ImageView imageView;
    public View cardView;
    public View selectedView;
    public ProgressBar progressBar;
    public AppCompatImageButton deleteButton;
    public ImageView previewHintView;
    public View vipView;
    public AppCompatImageView soundThemeIcon;


    /**
     * findViewById returns null for any id the layout lacks, so each field may be null and needs a
     * check before use.
     */
    public ThemeItemViewHolder(View view) {
        super(view);
        cardView = view.findViewById(R.id.card_view);
        imageView = view.findViewById(com.applovin.mediation.adapters.google.R.id.image_view);
        soundThemeIcon = view.findViewById(R.id.sound_super_theme_icon);
        deleteButton = view.findViewById(R.id.delete_button_action);
        selectedView = view.findViewById(R.id.selected);
        previewHintView = view.findViewById(R.id.image_preview_hint);
        vipView = view.findViewById(R.id.image_vip);
        final AppCompatImageView btnUpdate = view.findViewById(R.id.btn_update);
        // Stored as a field so binding code can show or hide progress on this tile.
        progressBar = view.findViewById(R.id.progress);
    }
}
