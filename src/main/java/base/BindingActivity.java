/*
 * Gives screens a view-binding activity with a fixed setup order. onCreate calls no-op hooks
 * around inflating the binding, so subclasses override only the steps they need. released lets
 * callbacks that arrive late see that the activity is gone.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import util.ToastHelper;

/**
 * Base of the binding screens. onCreate: onInitialize, createBinding + setContentView, then
 * handleIntent/initData, initViews/setupViews/setupContent, observeMenuActions.
 */
public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
    /** True once the activity is destroyed. */
    public boolean released;
    private T binding;

    public abstract T createBinding();

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public String getScreenName() {
        return getLogTag();
    }

    public void onInitialize() {
    }

    public void handleIntent() {
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void setupContent() {
    }

    public void observeMenuActions() {
    }

    public T getBinding() {
        return binding;
    }

    public void showToast(int resId) {
        ToastHelper.show(resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onInitialize runs before the binding exists, so getBinding returns null inside it.
        onInitialize();
        binding = createBinding();
        setContentView(binding.getRoot());
        // The content view is set before these hooks run, so handleIntent and every later step can
        // use the binding's views.
        handleIntent();
        initData();
        initViews();
        setupViews();
        setupContent();
        observeMenuActions();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so the flag is already true during teardown.
        released = true;
        super.onDestroy();
    }
}
