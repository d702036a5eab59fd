package app.download;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The running download as DownloadProgressDialog shows it; fed by ThemeDetailActivity. */
public final class ThemeRelatedViewModel extends ViewModel {
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloadResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloadError = new MutableLiveData<>();
}
