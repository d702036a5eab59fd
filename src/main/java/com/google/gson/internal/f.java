package com.google.gson.internal;

import android.view.View;

import com.bralerix.event.app.EventTracker;

import event.EventData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Shared helpers: hide/show a view, launch a coroutine, and the event tracker {@link #j}.
 */
public class f {
    public static final f j = new f();

    public static void I(View view) {
        view.setVisibility(View.GONE);
    }

    public static void g0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** True while the keyboard floats. */
    public static boolean O() {
        return floating.FloatingManager.getInstance().isFloatingMode();
    }

    /** scope.launch(block); mask 3 = default context and start. */
    public static Job R(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }

    public void v(String category, String action, EventData.Params params) {
        EventTracker.log(category, action, params);
    }
}
