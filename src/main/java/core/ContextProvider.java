/*
 * Hands back App's context through one shared instance. The protected constructor still lets a
 * subclass override getContext.
 */
package core;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/** Hands out the application context. */
public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    protected ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }
}
