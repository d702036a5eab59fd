package viewmodel;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import observers.ActivityObserver;
import setup.KeyboardSetupChecker;

/**
 * Loads the tryout screen's data: hands the list rows to the adapter and publishes whether our
 * keyboard still needs setup.
 */
public final class LoadTryoutJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TryoutKeyboardActivity activity;

    public LoadTryoutJob(TryoutKeyboardActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        TryoutKeyboardViewModel model = activity.getViewModel();
        model.items.observe(activity, new ActivityObserver(activity, 1));
        model.keyboardState.setValue(KeyboardSetupChecker.isSetupRequired(activity));
        return Unit.INSTANCE;
    }
}
