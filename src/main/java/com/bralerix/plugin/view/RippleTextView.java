/*
 * A text view that paints the theme's `selectableItemBackground` as its foreground and is
 * clickable, so touches show the system feedback.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button with the system's ripple on touch. */
public class RippleTextView extends AppCompatTextView {
    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        // Passing true follows the attribute to its drawable resource id, which `getDrawable` then
        // loads.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        setForeground(context.getDrawable(value.resourceId));
        setClickable(true);
    }
}
