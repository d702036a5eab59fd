package android.support.v4.media;

import floating.FloatingManager;

/** Floating-mode query. */
public final class a_2 {
    public static boolean i() {
        return FloatingManager.getInstance().isFloatingMode();
    }
}
