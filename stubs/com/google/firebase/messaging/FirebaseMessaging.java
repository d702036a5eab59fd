// Stand-in for Firebase Cloud Messaging (GUIDE D9): the real client needs Google's servers for a
// token, so this one hands out an id made once and kept on the device.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A finished task with this device's token. */
    public Task<String> getToken() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        String token = prefs.getString("fcm_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("fcm_token", token).apply();
        }
        return new Task<>(token);
    }
}
