// Stand-in for Firebase Cloud Messaging: the real client needs Google's servers for a
// token, so this one hands out an id made once and kept on the device.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import config.PrefUtils;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A finished task with this device's token. */
    public Task<String> getToken() {
        return new Task<>(PrefUtils.getId("fcm_token"));
    }
}
