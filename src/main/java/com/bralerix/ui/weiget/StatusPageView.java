/*
 * Builds a status overlay in code: a centred spinner and a centred column holding a network-error
 * message and a retry button, both children of one FrameLayout. setStatus is the only switch. It
 * hides the whole overlay for content, and for loading or error it shows just the matching child.
 * Any other value leaves the overlay visible but empty. A retry click goes through setStatus
 * before the listener runs, so the spinner is already up while the listener reloads.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.golden.dollar.drops.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A page's state over its content: loading (spinner), error (message and retry button) or content
 * (hidden). It starts in loading; retry shows loading again and calls the retry listener.
 */
public class StatusPageView extends FrameLayout {
    /**
     * The values setStatus understands.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_ERROR = 1;
    public static final int STATUS_CONTENT = 2;

    private final ProgressBar progressBar;
    private final LinearLayout errorLayout;
    private Function0<Unit> retryListener;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorLayout = new LinearLayout(context);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.connection_error_network);
        message.setTextColor(Color.WHITE);
        errorLayout.addView(message);
        Button retry = new Button(context);
        // A fixed id from R.id, so the button can be found with findViewById.
        retry.setId(R.id.statusRetryBtn);
        retry.setText(R.string.home_retry);
        retry.setOnClickListener(v -> {
            // Loading is shown before the listener runs, so a listener that reports a result
            // synchronously has the last word; with no listener the overlay stays on the spinner.
            setStatus(STATUS_LOADING);
            if (retryListener != null) {
                retryListener.invoke();
            }
        });
        errorLayout.addView(retry);
        addView(errorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Clickable, so touches on the visible overlay are consumed instead of reaching views
        // beneath it.
        setClickable(true);
        // The view starts on the spinner until a caller reports a result.
        setStatus(STATUS_LOADING);
    }

    public void setRetryListener(Function0<Unit> listener) {
        retryListener = listener;
    }

    public void setStatus(int status) {
        setVisibility(status == STATUS_CONTENT ? GONE : VISIBLE);
        progressBar.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        errorLayout.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);
    }
}
