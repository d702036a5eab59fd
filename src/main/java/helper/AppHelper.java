package helper;

import android.content.Context;

import analytics.EventReport;

/** Event parameters; launch is {@link util.Extensions#launch}. */
public final class AppHelper extends util.Extensions {
    public static EventReport.Params newEventParams(Context context) {
        return new EventReport.Params(context);
    }
}
