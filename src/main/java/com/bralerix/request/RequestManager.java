package com.bralerix.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.golden.dollar.drops.R;


/**
 * Entry to the theme server: the API and the one setting that holds the server's base URL.
 */
public final class RequestManager {
    private static final String KEY_BASE_URL = "server_base_url";
    private static final RequestManager INSTANCE = new RequestManager();
    private final Api api = new Api();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public Api getApi() {
        return api;
    }

    /** Points the app at a server, e.g. "http://127.0.0.1:8080/" (kept in the default preferences). */
    public static void setBaseUrl(String baseUrl) {
        prefs().edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    public static String getBaseUrl() {
        return prefs().getString(KEY_BASE_URL, App.getContext().getString(R.string.server_base_url));
    }

    private static SharedPreferences prefs() {
        Context context = App.getContext();
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Answer of a call, delivered on the main thread. */
    public static abstract class Callback {
        public abstract void onFailure();

        public abstract void onSuccess(ApiCall call, Object response);
    }
}
