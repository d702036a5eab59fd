/*
 * Turns analytics events into one info-level Logcat line. `track`, `trackClick` and `trackEvent`
 * fold their arguments into a single sorted map, which `log` prints.
 */
package com.bralerix.event.app;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * The one event tracker: every event is logged with tag "EventTracker" as
 * "category/action {extras}".
 */
public class EventTracker {
    public static final String TAG = "EventTracker";

    public static void log(String category, String action, Map<String, String> extras) {
        // `TreeMap` sorts the keys so output is stable: category "home", action "click" and
        // `{type=a}` print as "home/click {type=a}".
        Log.i(TAG, category + "/" + action + " " + (extras == null ? "{}" : new TreeMap<>(extras)));
    }

    public static void track(Context context, String category, String action, String type) {
        trackEvent(category, action, type, null, null);
    }

    public static void trackEvent(String category, String action, String type,
            Map<String, String> extras, Map<String, String> more) {
        // Later puts win, so an extras or more entry named "type" replaces the type argument, and
        // more overrides extras.
        Map<String, String> all = new TreeMap<>();
        all.put("type", type);
        if (extras != null) {
            all.putAll(extras);
        }
        if (more != null) {
            all.putAll(more);
        }
        log(category, action, all);
    }

    /**
     * The source becomes the category, the item becomes the action, and the action becomes the
     * type.
     */
    public static void trackClick(String source, String item, String action, Map<String, String> extras) {
        trackEvent(source, item, action, extras, null);
    }
}
