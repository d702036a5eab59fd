/*
 * Holds the two executors that WorkMan chains dispatch onto. IO is a single daemon thread named
 * workman-io, so IO steps run one at a time in submission order. UI posts each task to the main
 * looper.
 */
package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where a WorkMan step runs: the IO worker thread or the UI thread.
 */
public final class WorkMode {
    private static final WorkMode IO = new WorkMode(Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "workman-io");
        // As a daemon, the worker never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    }));
    /**
     * A new Handler is made per command; each post queues the task on the main thread.
     */
    private static final WorkMode UI = new WorkMode(command -> new Handler(Looper.getMainLooper()).post(command));

    final Executor executor;

    private WorkMode(Executor executor) {
        this.executor = executor;
    }

    public static WorkMode IO() {
        return IO;
    }

    public static WorkMode UI() {
        return UI;
    }
}
