/*
 * A started service that downloads a pack theme zip into the app's files directory on its own
 * thread. Progress goes out as local broadcasts keyed by url; the zip is then handed to
 * `ThemeManager.installPack` and deleted. Afterwards the package leaves DownloadRegistry, a status
 * broadcast reports 1 on success or 3 with `show_tip` on failure, and the service stops for that
 * start id.
 */
package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import downloads.DownloadRegistry;
import theme.ThemeManager;

/**
 * Downloads a pack theme's zip on a background thread, installs it through ThemeManager and sends
 * the progress and status broadcasts the detail page reads (status 1 = installed, 3 = failed + show_tip).
 */
public class PackThemeDownloadService extends Service {
    public static void startDownload(Context context, String themeName, String url, String packageName) {
        context.startService(new Intent(context, PackThemeDownloadService.class).putExtra("theme_name", themeName)
                .putExtra("url", url).putExtra("package_name", packageName));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With `START_NOT_STICKY` the system does not restart the service with a null intent, so
        // the extras are read directly.
        String url = intent.getStringExtra("url");
        String packageName = intent.getStringExtra("package_name");
        String themeName = intent.getStringExtra("theme_name");
        new Thread(() -> {
            boolean installed = download(url, packageName, themeName);
            // The registry entry is cleared whether the download succeeded or failed, before the
            // status is sent.
            DownloadRegistry.getInstance().remove(packageName);
            send(new Intent("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED").putExtra("url", url)
                    .putExtra("status", installed ? 1 : 3).putExtra("show_tip", !installed));
            // `stopSelf(startId)` stops only if no later start arrived, so overlapping downloads
            // keep the service alive until the last one ends.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    private boolean download(String url, String packageName, String themeName) {
        File zip = new File(getFilesDir(), packageName + ".zip");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // This is -1 when the server gives no length; progress then stays 0.
                int length = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    int sent = -1;
                    // The loop ends when read returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        total += n;
                        // The math uses long to avoid overflow. Example: length 200000 and total
                        // 8192 give 4; total 16384 gives 8.
                        int progress = length > 0 ? (int) (total * 100 / length) : 0;
                        // A broadcast goes out only when the percentage changes, so a known length
                        // yields at most 101 progress broadcasts.
                        if (progress != sent) {
                            sent = progress;
                            send(new Intent("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
                                    .putExtra("url", url).putExtra("progress", progress));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            // Install runs only after the streams and connection are closed, so the zip is
            // complete on disk.
            ThemeManager.Holder.INSTANCE.installPack(zip, packageName, themeName);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // The zip is deleted on every path, including after a successful install.
            zip.delete();
        }
    }

    private void send(Intent intent) {
        // Local broadcasts reach only receivers inside this app's process.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
