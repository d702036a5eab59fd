package event;

/** An EventBus event for the keyboard; code 17 commits text into the editor. */
public class KeyboardEvent {
    public final int code;
    public final String text;

    public KeyboardEvent(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
