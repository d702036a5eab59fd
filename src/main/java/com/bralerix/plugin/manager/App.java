package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

/**
 * The Application: keeps the application context that every context provider hands out.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
