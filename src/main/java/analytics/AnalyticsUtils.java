package analytics;

import android.content.Context;

import tracker.TrackEvent;

/** Makes a new event parameter bag. */
public final class AnalyticsUtils {
    public static TrackEvent.Extra newExtra(Context context) {
        return new TrackEvent.Extra(context);
    }
}
