package listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** A click listener that calls a function with the clicked view. */
public final class FunctionClickListener implements View.OnClickListener {
    private final Function1<? super View, ?> function;

    public FunctionClickListener(Function1<? super View, ?> function) {
        this.function = function;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}
