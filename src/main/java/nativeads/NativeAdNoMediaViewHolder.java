/*
 * Wraps the media-less native ad binding, handing its root, title, body, call-to-action and icon
 * views to the shared ad holder.
 */
package nativeads;

import databinding.NativeAdNoMediaBinding;

/** Holder of native_ad_without_media. */
public final class NativeAdNoMediaViewHolder extends adviews.AdViewHolder {
    public final NativeAdNoMediaBinding binding;

    public NativeAdNoMediaViewHolder(NativeAdNoMediaBinding binding) {
        super(binding.getRoot(), binding.titleTV, binding.bodyTV, binding.ctaTV, binding.iconIV);
        this.binding = binding;
    }
}
