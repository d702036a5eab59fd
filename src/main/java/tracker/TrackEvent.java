package tracker;

import android.content.Context;

import event.EventData;

/** Holder of {@link Extra}, the one parameter bag under another name. */
public final class TrackEvent {
    public static class Extra extends EventData.Params {
        public Extra(Context context) {
            super(context);
        }
    }
}
