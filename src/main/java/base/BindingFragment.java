/*
 * Lets fragments create their view binding, then set up views and observers once the view exists.
 * It also switches a preview on and off with the resume state through setPreviewActive, which does
 * nothing unless overridden.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the binding fragments: createViewBinding in onCreateView, then initViews and
 * setupObservers in onViewCreated; the preview runs while the fragment is resumed.
 */
public abstract class BindingFragment extends Fragment {
    public ViewBinding binding;

    public abstract ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    public abstract void setupObservers();

    public void setPreviewActive(boolean active) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a public field so that initViews, setupObservers and subclasses reach the views
        // through it.
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        setPreviewActive(true);
    }

    @Override
    public void onPause() {
        // The preview is turned off before super.onPause, mirroring onResume, which turns it on
        // after super.onResume.
        setPreviewActive(false);
        super.onPause();
    }
}
