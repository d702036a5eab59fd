package app.download;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** The dialog's view models live in its activity's store, shared with ThemeDetailActivity. */
public final class DownloadProgressDialogStoreProducer implements Function0<ViewModelStore> {
    private final DownloadProgressDialog dialog;

    public DownloadProgressDialogStoreProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelStore invoke() {
        return dialog.requireActivity().getViewModelStore();
    }
}
