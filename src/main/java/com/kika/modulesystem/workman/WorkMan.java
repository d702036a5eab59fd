package com.kika.modulesystem.workman;

import java.util.ArrayList;

/**
 * Runs a chain of steps, each where its WorkMode says, handing each result to the next, and the
 * last result to a callback.
 */
public final class WorkMan {
    private static final WorkMan INSTANCE = new WorkMan();

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    /** A new chain whose first step gets null of the given input type. */
    public Chain obtain(Class<?> inputType) {
        return new Chain();
    }

    public interface Step {
        Object run(Object input);
    }

    public interface Callback {
        void onResult(Object result);
    }

    public static final class Chain {
        private final ArrayList<WorkMode> modes = new ArrayList<>();
        private final ArrayList<Step> steps = new ArrayList<>();

        public Chain next(WorkMode mode, Step step) {
            modes.add(mode);
            steps.add(step);
            return this;
        }

        /** Starts the chain once the submitting UI work is done. */
        public void submit(WorkMode mode, Callback callback) {
            WorkMode.UI().executor.execute(() -> run(0, null, mode, callback));
        }

        private void run(int index, Object input, WorkMode mode, Callback callback) {
            if (index == steps.size()) {
                mode.executor.execute(() -> callback.onResult(input));
            } else {
                modes.get(index).executor.execute(() -> run(index + 1, steps.get(index).run(input), mode, callback));
            }
        }
    }
}
