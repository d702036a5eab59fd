package tracking;

import android.content.Context;

import event.EventData;

/** Makes a new event parameter bag. */
public final class EventExtras {
    public static EventData.Params create(Context context) {
        return new EventData.Params(context);
    }
}
