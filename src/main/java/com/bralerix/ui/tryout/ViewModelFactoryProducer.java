package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Hands the tryout screen's default view model factory to its ViewModelLazy.
 */
public final class ViewModelFactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final TryoutKeyboardActivity activity;

    public ViewModelFactoryProducer(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
