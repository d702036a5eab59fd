/*
 * Redeem dialog on BaseBindingDialogFragment. It inflates a layout with a list, a close icon, a
 * progress bar and two text views, and wires the "more apps" text and the close icon to click
 * listeners. onCreate reports a "redeem_pop" show event, and onCreateDialog installs
 * RedeemKeyListener. After the view exists, onViewCreated launches RedeemLoadingCoroutine, while
 * startLoading posts a DeferredAction onto the root view. bindListeners and startLoading both cast
 * the binding, so createBinding must run first.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analytics.AnalyticsReporter;
import basedialogs.BaseBindingDialogFragment;
import com.ikeyboard.theme.golden.dollar.drops.R;

import databinding.RedeemDialogBinding;
import tracking.EventExtras;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import task.DeferredAction;

public final class RedeemDialogFragment extends BaseBindingDialogFragment {

    public static final int defaultValue = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.redeem_dialog_fragment, viewGroup, false);
        // missingId is updated before each lookup, in the order appsRV, closeIV, contentLayout,
        // ctaLayout, listLayout, loadingPB, moreAppsTV, titleTV. The exception names the first
        // view not found; for example, if only loadingPB is absent, the message names loadingPB.
        int missingId = R.id.appsRV;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.appsRV);
        if (recyclerView != null) {
            missingId = R.id.closeIV;
            ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.closeIV);
            if (imageView != null) {
                missingId = R.id.contentLayout;
                LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.contentLayout);
                if (linearLayout != null) {
                    missingId = R.id.ctaLayout;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.ctaLayout);
                    if (frameLayout != null) {
                        missingId = R.id.listLayout;
                        FrameLayout frameLayout2 = ViewBindings.findChildViewById(inflate, R.id.listLayout);
                        if (frameLayout2 != null) {
                            missingId = R.id.loadingPB;
                            ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.loadingPB);
                            if (progressBar != null) {
                                missingId = R.id.moreAppsTV;
                                TextView textView = ViewBindings.findChildViewById(inflate, R.id.moreAppsTV);
                                if (textView != null) {
                                    missingId = R.id.titleTV;
                                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.titleTV);
                                    if (textView2 != null) {
                                        // The layout root must be a LinearLayout for this cast to
                                        // succeed. All eight children found above are passed to
                                        // the binding.
                                        return new RedeemDialogBinding((LinearLayout) inflate, recyclerView, imageView, linearLayout, frameLayout, frameLayout2, progressBar, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Both listeners receive this fragment, so they act on it when tapped.
     */
    @Override
    public final void bindListeners() {
        ((RedeemDialogBinding) binding).moreAppsTV.setOnClickListener(new MoreAppsClickListener(this, 1));
        ((RedeemDialogBinding) binding).closeIV.setOnClickListener(new RedeemDialogAction(this, 3));
    }

    /**
     * View.post queues DeferredAction on the UI thread instead of running it inline, so it runs
     * after the current message is handled.
     */
    @Override
    public final void startLoading() {
        ((RedeemDialogBinding) binding).rootView.post(new DeferredAction(this, 13));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireContext throws if the fragment is detached; getContext may return null.
        AnalyticsReporter.reportEvent(getContext(), "redeem_pop", "show", EventExtras.create(requireContext()));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Adds RedeemKeyListener to the base class's dialog rather than replacing the dialog.
        onCreateDialog.setOnKeyListener(new RedeemKeyListener(this));
        return onCreateDialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The coroutine runs in the fragment's lifecycleScope, not the view lifecycle's scope. It
        // is therefore cancelled when the fragment is destroyed, not when only its view is.
        // EmptyCoroutineContext keeps the scope's own dispatcher, and DEFAULT start schedules the
        // coroutine right away.
        super.onViewCreated(view, bundle);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RedeemLoadingCoroutine(this, null));
    }
}
