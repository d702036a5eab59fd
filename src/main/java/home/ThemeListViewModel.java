/*
 * Keeps one tab's paged theme list. load() refuses to start while a request is running, after a
 * failure, or once paging is done; otherwise it asks the server for page+1. On success it appends
 * the new cards to a private list and publishes a copy of it. status drives the loading and error
 * page only while no card has loaded; after that, a failure only sets loadFailed.
 */
package home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.weiget.StatusPageView;

import java.util.ArrayList;
import java.util.List;

import com.bralerix.request.ApiCall;

/**
 * The theme cards of one tab: load() fetches the next page for requestKey; a failure stops paging
 * until loadFailed is cleared.
 */
public final class ThemeListViewModel extends ViewModel {
    public final MutableLiveData<List<Item>> pageItems = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Integer> status = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadFailed = new MutableLiveData<>(Boolean.FALSE);
    public String requestKey = "";
    private final List<Item> items = new ArrayList<>();
    /**
     * Counts the pages received. It starts at 0, so the first request asks for page 1, and it
     * advances only on success, so a retry after a failure asks for the same page again.
     */
    private int page;
    private boolean noMore;

    public void load() {
        // The loading flag blocks a second request while one is in flight, for example from
        // repeated scroll callbacks.
        if (loading.getValue() || loadFailed.getValue() || noMore) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        if (items.isEmpty()) {
            status.setValue(StatusPageView.STATUS_LOADING);
        }
        RequestManager.getInstance().getApi().getThemes(requestKey, page + 1).enqueue(new RequestManager.Callback() {
            @Override
            public void onFailure() {
                loading.setValue(Boolean.FALSE);
                loadFailed.setValue(Boolean.TRUE);
                if (items.isEmpty()) {
                    status.setValue(StatusPageView.STATUS_ERROR);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(ApiCall call, Object response) {
                List<PageItem> data = ((ResultData<List<PageItem>>) response).data;
                page++;
                // An empty or missing page stops paging for good, because nothing resets noMore.
                noMore = data == null || data.isEmpty();
                if (data != null) {
                    for (PageItem pageItem : data) {
                        items.add(new ThemePageItem(pageItem));
                    }
                }
                loading.setValue(Boolean.FALSE);
                // A fresh copy is posted each time, so observers get a new list instance and never
                // hold the mutable backing list.
                pageItems.setValue(new ArrayList<>(items));
                status.setValue(StatusPageView.STATUS_CONTENT);
            }
        });
    }
}
