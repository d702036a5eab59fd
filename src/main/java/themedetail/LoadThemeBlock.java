/*
 * Fetches one theme by key and publishes it into the detail view model. invoke only enqueues the
 * request and returns Unit at once. The callback later does one of two things: it stores the
 * download URL, theme and page state and then refreshes the download state, or it raises the error
 * flag.
 */
package themedetail;

import com.bralerix.model.app.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import app.download.ThemeDetailViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.bralerix.request.ApiCall;

/** Coroutine block of the detail page: fetches the theme by key from the server into the view model. */
public final class LoadThemeBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ThemeDetailViewModel viewModel;
    private final String key;

    public LoadThemeBlock(ThemeDetailViewModel viewModel, String key, Item item, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        RequestManager.getInstance().getApi().getTheme(key).enqueue(new RequestManager.Callback() {
            @Override
            public void onFailure() {
                viewModel._error.setValue(Boolean.TRUE);
            }

            @Override
            public void onSuccess(ApiCall call, Object response) {
                // The response is cast to ResultData with a Theme as its data. A null theme takes
                // the failure path, so the page gets the same error flag as a network failure.
                Theme theme = (Theme) ((ResultData<?>) response).data;
                if (theme == null) {
                    onFailure();
                    return;
                }
                // downloadUrl is set before the theme and page state are published, and
                // refreshDownloadState runs only after all three are in place.
                viewModel.downloadUrl = theme.download_url;
                viewModel._theme.setValue(theme);
                viewModel._pageState.setValue(Boolean.TRUE);
                viewModel.refreshDownloadState();
            }
        });
        return Unit.INSTANCE;
    }
}
