package event;

import android.content.Context;

import java.util.LinkedHashMap;

/** Holder of the one event parameter bag. */
public final class EventData {
    /** The event parameters: a String map that starts with the app's package. */
    public static class Params extends LinkedHashMap<String, String> {
        public Params(Context context) {
            put("pkg", context.getPackageName());
        }
    }
}
