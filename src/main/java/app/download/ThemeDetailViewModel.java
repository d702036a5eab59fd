/*
 * Holds the theme detail page's state as LiveData pairs: a mutable field for writers and a
 * read-only view of the same object for observers. The pack's package name, source and download
 * URL are set from outside. refreshDownloadState derives the download state from the theme manager
 * and the download registry. reportApply logs an apply event with the pack's key and source.
 */
package app.download;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import analytics.EventReport;
import downloads.DownloadRegistry;
import helper.AppHelper;
import theme.ThemeManager;
import com.bralerix.event.app.EventTracker;

/** The detail page's theme (pageState: true once shown) and the state of its download. */
public final class ThemeDetailViewModel extends ViewModel {
    public String downloadUrl;
    /**
     * Empty by default, so before it is set the state checks and event parameters use an empty key
     * rather than null.
     */
    public String packageName = "";
    public String source = "";
    public boolean forVip;
    public final MutableLiveData<Boolean> _pageState = new MutableLiveData<>();
    public final LiveData<Boolean> pageState = _pageState;
    public final MutableLiveData<Theme> _theme = new MutableLiveData<>();
    public final LiveData<Theme> theme = _theme;
    public final MutableLiveData<Boolean> _error = new MutableLiveData<>();
    public final LiveData<Boolean> error = _error;
    public final MutableLiveData<DownloadState> _downloadState = new MutableLiveData<>();
    public final LiveData<DownloadState> downloadState = _downloadState;
    public final MutableLiveData<Integer> _downloadProgress = new MutableLiveData<>();
    public final LiveData<Integer> downloadProgress = _downloadProgress;
    public final MutableLiveData<Boolean> _showTip = new MutableLiveData<>();
    public final LiveData<Boolean> showTip = _showTip;
    public final MutableLiveData<Boolean> _downloading = new MutableLiveData<>();
    public final LiveData<Boolean> downloading = _downloading;

    /** Called without a key (preview mode): the page shows the app's own theme, nothing to fetch. */
    public void loadTheme(String key) {
        // LiveData.setValue must run on the main thread. The key is not read.
        _pageState.setValue(Boolean.TRUE);
    }

    /** Applied or installed pack, running download, failed download (started here, nothing installed), or none. */
    public void refreshDownloadState() {
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        DownloadState state;
        // The checks run in priority order. For example, a pack that is both installed and current
        // reports APPLIED, not DOWNLOADED.
        if (themeManager.isCurrentTheme(packageName)) {
            state = DownloadState.APPLIED;
        } else if (themeManager.findPackTheme(packageName) != null) {
            state = DownloadState.DOWNLOADED;
        } else if (DownloadRegistry.getInstance().contains(packageName)) {
            state = DownloadState.DOWNLOADING;
        } else if (Boolean.TRUE.equals(_downloading.getValue())) {
            state = DownloadState.FAILED;
        } else {
            state = DownloadState.NOT_DOWNLOADED;
        }
        _downloadState.setValue(state);
    }

    public void reportApply(Context context, String from, boolean previewMode) {
        EventReport.Params params = AppHelper.newEventParams(context);
        params.put("key", packageName);
        params.put("source", source);
        params.put("from", from);
        // previewMode is sent as the string "true" or "false".
        params.put("preview", String.valueOf(previewMode));
        EventTracker.log("theme_detail_page", "apply", params);
    }
}
