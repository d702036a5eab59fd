package analytics;

import android.content.Context;

import com.bralerix.event.app.EventTracker;

import event.EventData;

/** Reports an event with its parameters through the one tracker. */
public class EventReporter {
    public static void report(Context context, String category, String action, EventData.Params params) {
        EventTracker.log(category, action, params);
    }

    public static void report(Context context, String category, String action) {
        report(context, category, action, new EventData.Params(context));
    }
}
