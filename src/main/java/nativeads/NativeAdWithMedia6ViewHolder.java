/*
 * Wraps the media6 native ad binding, handing its root, title, description, button and icon views
 * to the shared ad holder base.
 */
package nativeads;

import databinding.NativeAdWithMedia6Binding;

/** Holder of native_ad_with_media6. */
public final class NativeAdWithMedia6ViewHolder extends adviews.AdViewHolder {
    public final NativeAdWithMedia6Binding binding;

    public NativeAdWithMedia6ViewHolder(NativeAdWithMedia6Binding binding) {
        super(binding.getRoot(), binding.adTitle, binding.adDesc, binding.adButton, binding.adIcon);
        this.binding = binding;
    }
}
