/*
 * Opens the tryout of the downloaded theme, with "dialog" as the source, when a fragment result
 * carries apply_theme; the request key is not checked.
 */
package themedetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** "apply_theme" from DownloadProgressDialog opens the tryout of the downloaded theme. */
public final class DownloadResultListener implements FragmentResultListener {
    private final ThemeDetailActivity activity;

    public DownloadResultListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Calling equals on the constant means a missing entry simply falls through.
        if ("apply_theme".equals(result.getString("result_code_result"))) {
            activity.openTryoutFromSource("dialog");
        }
    }
}
