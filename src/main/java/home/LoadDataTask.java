/*
 * Runs as a coroutine body for the home screen. It first signals the keyboard preview to refresh,
 * then enqueues the category request and returns immediately, leaving the result to the callbacks.
 */
package home;

import com.bralerix.model.app.Category;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.bralerix.request.ApiCall;

/**
 * Loads the home categories from the server into HomeViewModel.categoryData (empty on failure).
 */
public final class LoadDataTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final HomeViewModel viewModel;

    public LoadDataTask(HomeViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // LiveData.setValue must be called on the main thread, so this body has to run on the main
        // dispatcher.
        viewModel.previewKeyboard.setValue(Boolean.TRUE);
        RequestManager.getInstance().getApi().getCategories().enqueue(new RequestManager.Callback() {
            @Override
            public void onFailure() {
                // Failure publishes an empty list rather than nothing, so observers always get a
                // value and can tell that loading has finished.
                viewModel.categoryData.setValue(new ArrayList<>());
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(ApiCall call, Object response) {
                List<Category> data = ((ResultData<List<Category>>) response).data;
                // A missing data field is handled like a failure, so observers get an empty list.
                viewModel.categoryData.setValue(data != null ? data : new ArrayList<>());
            }
        });
        return Unit.INSTANCE;
    }
}
