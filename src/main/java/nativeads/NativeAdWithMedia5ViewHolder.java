/*
 * Wraps the media5 native ad binding, handing its root, title, description, button and icon views
 * to the shared ad holder base.
 */
package nativeads;

import databinding.NativeAdWithMedia5Binding;

/** Holder of native_ad_with_media5. */
public final class NativeAdWithMedia5ViewHolder extends adviews.AdViewHolder {
    public final NativeAdWithMedia5Binding binding;

    public NativeAdWithMedia5ViewHolder(NativeAdWithMedia5Binding binding) {
        super(binding.getRoot(), binding.adTitle, binding.adDesc, binding.adButton, binding.adIcon);
        this.binding = binding;
    }
}
