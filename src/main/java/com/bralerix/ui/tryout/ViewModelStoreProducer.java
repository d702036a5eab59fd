package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Hands the tryout screen's view model store to its ViewModelLazy.
 */
public final class ViewModelStoreProducer implements Function0<ViewModelStore> {
    private final TryoutKeyboardActivity activity;

    public ViewModelStoreProducer(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
