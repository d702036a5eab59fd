/*
 * Forwards the context, category, action and parameters unchanged to EventReporter.report, which
 * logs them through the event tracker.
 */
package analytics;

import android.content.Context;

import event.EventData;

/** reportEvent = {@link EventReporter#report}. */
public final class AnalyticsReporter {
    public static void reportEvent(Context context, String category, String action, EventData.Params params) {
        EventReporter.report(context, category, action, params);
    }
}
