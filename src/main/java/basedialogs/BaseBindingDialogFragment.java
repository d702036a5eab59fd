/*
 * Gives dialog fragments a binding-based view and a fixed setup sequence once the view exists.
 * Subclasses override inflateBinding or createBinding, plus whichever no-op hooks they need.
 */
package basedialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * The one dialog base: createBinding (by default inflateBinding) in onCreateView; then
 * initViews, setupListeners, bindListeners and startLoading in onViewCreated.
 */
public abstract class BaseBindingDialogFragment extends DialogFragment {
    public ViewBinding binding;

    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return inflateBinding(inflater, container);
    }

    /**
     * Returns null unless overridden, and onCreateView calls getRoot on the result. A subclass
     * must therefore override this or createBinding.
     */
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initViews() {
    }

    public void setupListeners() {
    }

    public void bindListeners() {
    }

    public void startLoading() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupListeners();
        bindListeners();
        // startLoading runs last, after the listeners are bound, so any results it produces find
        // their handlers in place.
        startLoading();
    }
}
