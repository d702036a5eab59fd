package app.download;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/** The activity's default view model factory, for the dialog's activity-scoped view models. */
public final class DownloadProgressDialogFactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final DownloadProgressDialog dialog;

    public DownloadProgressDialogFactoryProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return dialog.requireActivity().getDefaultViewModelProviderFactory();
    }
}
