/*
 * Gives a MaxNativeAdConfig the max_native2 layout and R.id.mediaView as its media view. Every
 * bind hook has an empty body.
 */
package nativeads;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.golden.dollar.drops.R;

import maxnative.MaxNativeAdConfig;

public final class MaxNativeTwoConfig implements MaxNativeAdConfig {
    @Override
    public final int getLayoutRes() {
        // This layout is the only value that differs from MaxNativeThreeConfig.
        return R.layout.max_native2;
    }
    @Override
    public final void bindTitleView() {
    }
    @Override
    public final int getMediaViewId() {
        return R.id.mediaView;
    }
    @Override
    @IdRes
    public final void bindBodyView() {
    }
    @Override
    public final void bindAdvertiserView() {
    }
    @Override
    public final void bindIconView() {
    }
    @Override
    @IdRes
    public final void bindOptionsView() {
    }
    @Override
    public final void bindCallToActionView() {
    }
}
