package maxnative;

/** Layout and view ids for an AppLovin MAX native ad. */
public interface MaxNativeAdConfig {
    int getLayoutRes();

    void bindTitleView();

    int getMediaViewId();

    void bindBodyView();

    void bindAdvertiserView();

    void bindIconView();

    void bindOptionsView();

    void bindCallToActionView();
}
