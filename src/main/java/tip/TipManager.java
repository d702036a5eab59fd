package tip;

/**
 * The keyboard's copy-paste tip. Nothing in this app shows the tip, so dismissing has nothing to hide.
 */
public final class TipManager {
    private static final TipManager INSTANCE = new TipManager();

    public static TipManager getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
    }
}
