package analytics;

import android.content.Context;

import event.EventData;

/** Holder of {@link Params}, the one parameter bag under another name. */
public final class EventReport {
    public static class Params extends EventData.Params {
        public Params(Context context) {
            super(context);
        }
    }
}
