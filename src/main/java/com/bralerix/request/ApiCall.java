/*
 * Runs one GET against the stored base URL plus a path on a new thread. It decodes the JSON body
 * with Gson into a ResultData of the given data type and posts the outcome through the main
 * looper. A non-200 status, any exception or a null parse ends in `onFailure`; otherwise
 * `onSuccess` receives this call and the ResultData.
 */
package com.bralerix.request;

import android.os.Handler;
import android.os.Looper;

import com.bralerix.model.app.ResultData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One server request: enqueue(callback) runs it on a background thread and answers on the main thread.
 */
public final class ApiCall {
    private static final Gson GSON = new Gson();
    private final String path;
    private final Type dataType;

    public ApiCall(String path, Type dataType) {
        this.path = path;
        this.dataType = dataType;
    }

    public void enqueue(RequestManager.Callback callback) {
        String url = RequestManager.getBaseUrl() + path;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object result = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                            // `getParameterized` builds, for example, `ResultData<List<PageItem>>`
                            // at runtime so Gson fills data with typed objects rather than maps.
                            result = GSON.fromJson(reader, TypeToken.getParameterized(ResultData.class, dataType).getType());
                        }
                    }
                } finally {
                    // Disconnecting in finally releases the connection even when reading or
                    // parsing throws.
                    connection.disconnect();
                }
            } catch (Exception e) {
                result = null;
            }
            Object response = result;
            // Callbacks run on the main thread, so they may touch views directly.
            main.post(() -> {
                if (response != null) {
                    callback.onSuccess(this, response);
                } else {
                    callback.onFailure();
                }
            });
        }).start();
    }
}
