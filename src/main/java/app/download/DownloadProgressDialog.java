/*
 * Dialog fragment that shows the progress of a theme download, driven by a ThemeRelatedViewModel
 * obtained through the store and factory producers. initViews puts the views into a loading state
 * at 0%. setupListeners connects the view model's progress, result and error LiveData to shared
 * observer classes, wires the action text and shows a native ad. Tapping the action text sends
 * "apply_theme" back under "request_code_download" and closes the dialog. The binding is built by
 * hand, so every view ID that inflateBinding looks up must exist in the layout.
 */
package app.download;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.golden.dollar.drops.R;

import ads.AdManager;

import basedialogs.BaseBindingDialogFragment;

import click.ActionClickListener;

import common.ErrorObserver;
import common.ProgressObserver;
import common.ResultObserver;

import databinding.DownloadProgressDialogFragmentBinding;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listener.FunctionClickListener;
import util.Extensions;

public final class DownloadProgressDialog extends BaseBindingDialogFragment {

    public static final Companion Companion = new Companion();

    /**
     * Built lazily on the first getViewModel call; the two producer objects supply the
     * ViewModelStore and the factory used to create the instance.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeRelatedViewModel.class), new DownloadProgressDialogStoreProducer(this), new DownloadProgressDialogFactoryProducer(this));

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        View root = getLayoutInflater().inflate(R.layout.download_progress_dialog_fragment, viewGroup, false);
        // i always holds the ID currently being checked, so if a lookup fails the exception below
        // names the first missing view rather than a later one.
        int i = R.id.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(root, R.id.adContainer);
        if (adContainer != null) {
            i = R.id.ivDownloadComplete;
            AppCompatImageView ivDownloadComplete = ViewBindings.findChildViewById(root, R.id.ivDownloadComplete);
            if (ivDownloadComplete != null) {
                i = R.id.loadingBar;
                ProgressBar loadingBar = ViewBindings.findChildViewById(root, R.id.loadingBar);
                if (loadingBar != null) {
                    i = R.id.pbDownloadPercent;
                    ProgressBar pbDownloadPercent = ViewBindings.findChildViewById(root, R.id.pbDownloadPercent);
                    if (pbDownloadPercent != null) {
                        i = R.id.tvAction;
                        AppCompatTextView tvAction = ViewBindings.findChildViewById(root, R.id.tvAction);
                        if (tvAction != null) {
                            i = R.id.tvDownloadPercent;
                            AppCompatTextView tvDownloadPercent = ViewBindings.findChildViewById(root, R.id.tvDownloadPercent);
                            if (tvDownloadPercent != null) {
                                i = R.id.viewBlocking;
                                View viewBlocking = ViewBindings.findChildViewById(root, R.id.viewBlocking);
                                if (viewBlocking != null) {
                                    // The root is cast to LinearLayout, so the layout's root
                                    // element must be a LinearLayout or this throws
                                    // ClassCastException.
                                    return new DownloadProgressDialogFragmentBinding((LinearLayout) root, adContainer, ivDownloadComplete, loadingBar, pbDownloadPercent, tvAction, tvDownloadPercent, viewBlocking);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; getResourceName turns i into a
        // readable name, for example the adContainer entry when the layout lacks that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void setupListeners() {
        // Observers are tied to the view lifecycle owner, so they are dropped when the dialog's
        // view is destroyed, even if the fragment object lives on.
        getViewModel().downloadProgress.observe(getViewLifecycleOwner(), new ProgressObserver(this, 8));
        getViewModel().downloadResult.observe(getViewLifecycleOwner(), new ResultObserver(this, 7));
        getViewModel().downloadError.observe(getViewLifecycleOwner(), new ErrorObserver(this, 8));
        AppCompatTextView tvAction = ((DownloadProgressDialogFragmentBinding) binding).tvAction;

        // Reports "apply_theme" to the caller and closes the dialog.
        final class TapAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                // Any listener registered on the parent FragmentManager for
                // "request_code_download" receives a bundle whose "result_code_result" entry is
                // "apply_theme"; dismiss follows so the dialog closes after the result is posted.
                FragmentKt.setFragmentResult(DownloadProgressDialog.this, "request_code_download", BundleKt.bundleOf(new Pair<>("result_code_result", "apply_theme")));
                dismiss();
                return Unit.INSTANCE;
            }

            public TapAction() {
                // Arity 1 matches Function1; the clicked view passed to invoke is ignored.
                super(1);
            }
        }
        TapAction tapAction = new TapAction();
        tvAction.setOnClickListener(new FunctionClickListener(tapAction));
        FrameLayout adContainer = ((DownloadProgressDialogFragmentBinding) binding).adContainer;
        FragmentActivity requireActivity = requireActivity();
        // showNativeAd for "native5" runs before loadNativeAd for the same key, both using the
        // host activity rather than the fragment.
        AdManager.INSTANCE.showNativeAd(adContainer, "native5", null, requireActivity);
        AdManager.INSTANCE.loadNativeAd(requireActivity, "native5", null);
    }

    @Override
    public final void initViews() {
        // Reset to the starting state: spinner shown, completion icon and action text hidden, and
        // the percent bar and label shown at 0 and "0%".
        AppCompatImageView ivDownloadComplete = ((DownloadProgressDialogFragmentBinding) binding).ivDownloadComplete;
        Extensions.gone(ivDownloadComplete);
        ProgressBar loadingBar = ((DownloadProgressDialogFragmentBinding) binding).loadingBar;
        Extensions.visible(loadingBar);
        AppCompatTextView tvAction = ((DownloadProgressDialogFragmentBinding) binding).tvAction;
        Extensions.gone(tvAction);
        ((DownloadProgressDialogFragmentBinding) binding).pbDownloadPercent.setProgress(0);
        ((DownloadProgressDialogFragmentBinding) binding).tvDownloadPercent.setText("0%");
        ProgressBar pbDownloadPercent = ((DownloadProgressDialogFragmentBinding) binding).pbDownloadPercent;
        Extensions.visible(pbDownloadPercent);
        AppCompatTextView tvDownloadPercent = ((DownloadProgressDialogFragmentBinding) binding).tvDownloadPercent;
        Extensions.visible(tvDownloadPercent);
        ((DownloadProgressDialogFragmentBinding) binding).viewBlocking.setOnClickListener(new ActionClickListener(this, 7));
    }

    public final ThemeRelatedViewModel getViewModel() {
        // The cast relies on the lazy having been created for ThemeRelatedViewModel; getValue
        // creates the instance only on the first call.
        return (ThemeRelatedViewModel) this.viewModel.getValue();
    }

    public static final class Companion {
    }
}
