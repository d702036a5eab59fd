package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

import event.KeyboardEvent;

/** Posts a keyboard event. */
public final class e {
    public static void i(int code, Object payload, EventBus bus) {
        bus.post(new KeyboardEvent(code, (String) payload));
    }
}
