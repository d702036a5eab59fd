// Stand-in for Play services' Task, as returned by the FirebaseMessaging stand-in: always finished.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public TResult getResult() {
        return result;
    }
}
