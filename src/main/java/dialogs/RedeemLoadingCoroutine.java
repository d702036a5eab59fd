/*
 * Runs as the body of a coroutine launched for the redeem dialog. It requests a native ad,
 * enqueues the app-list request and returns at once, so the callbacks fill the dialog's list
 * later. Either result hides the loading spinner. On success, every server entry becomes a theme
 * card, one ad row follows them, and tapping a card opens that package's store page.
 */
package dialogs;

import helpers.StoreHelper;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import databinding.RedeemDialogBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.bralerix.request.ApiCall;
import util.Extensions;

/**
 * Loads the redeem app list from the server into appsRV (loadingPB shows meanwhile), with one native
 * ad row; tapping an app opens its store page.
 */
public final class RedeemLoadingCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final RedeemDialogFragment fragment;

    public RedeemLoadingCoroutine(RedeemDialogFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        RedeemDialogBinding binding = (RedeemDialogBinding) fragment.binding;
        // The ad is requested before the list so it has the network round trip to load, since
        // onSuccess reads it back under the same "native_banner" key.
        AdManager.INSTANCE.loadAd(fragment.requireActivity(), "native_banner", null);
        RequestManager.getInstance().getApi().getApps().enqueue(new RequestManager.Callback() {
            @Override
            public void onFailure() {
                // On failure only the spinner goes, and the list is left without an adapter.
                Extensions.gone(binding.loadingPB);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(ApiCall call, Object response) {
                Extensions.gone(binding.loadingPB);
                List<Item> items = new ArrayList<>();
                for (PageItem app : ((ResultData<List<PageItem>>) response).data) {
                    items.add(new ThemePageItem(app));
                }
                // The ad row is appended last even when the server list is empty, so in that case
                // the list shows just the ad.
                items.add(new NativeAdItem(AdManager.INSTANCE.getAd("native_banner")));
                binding.appsRV.setAdapter(new AppsAdapter(items, item -> {
                    StoreHelper.openStore(fragment.requireActivity(), item.getPageItem().getPkgName());
                    return Unit.INSTANCE;
                }));
            }
        });
        return Unit.INSTANCE;
    }
}
