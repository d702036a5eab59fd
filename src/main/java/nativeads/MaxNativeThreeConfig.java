/*
 * Gives a MaxNativeAdConfig the max_native3 layout and R.id.mediaView as its media view. Every
 * bind hook has an empty body.
 */
package nativeads;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.golden.dollar.drops.R;

import maxnative.MaxNativeAdConfig;

public final class MaxNativeThreeConfig implements MaxNativeAdConfig {
    @Override
    public final int getLayoutRes() {
        // This layout is the only value that differs from MaxNativeTwoConfig.
        return R.layout.max_native3;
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
