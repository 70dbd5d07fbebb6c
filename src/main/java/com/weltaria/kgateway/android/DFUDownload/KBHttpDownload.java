/*
 * Starts a new thread for each call and opens its own connection on it, so separate downloads
 * share only the main-thread handler. A 200 reply is copied into a new temporary file, and the
 * file is posted to the callback. Any other status, and any I/O or runtime failure, is posted as a
 * DOWNLOAD_FAILED KBException that carries the status read so far.
 */
package com.weltaria.kgateway.android.DFUDownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads a URL into a file in the app's cache folder and calls back on the main thread.
 */
public class KBHttpDownload {

    public interface DownloadCallback {
        void onDownloadComplete(boolean result, File file, KBException e);
    }

    private final Context mContext;
    /**
     * Bound to the main looper, so both callback outcomes run on the main thread and the callback
     * may touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public KBHttpDownload(Context context) {
        mContext = context;
    }

    public void downLoadURL(String url, int timeoutMs, DownloadCallback callback) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            // Stays 0 when the failure comes before a status is read, such as a refused
            // connection, so the exception's sub code is then 0; the release-list reader checks
            // this code for 404.
            int responseCode = 0;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                // connects first, so that an impossible address fails with its own message
                connection.connect();
                responseCode = connection.getResponseCode();
                // Every status but 200 fails here, including other 2xx codes such as 204, with the
                // status kept in responseCode.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + responseCode);
                }
                // Each call gets a new unique name, so downloads running at the same time write to
                // different files; nothing here deletes the file afterwards.
                File file = File.createTempFile("download", ".tmp", mContext.getCacheDir());
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                mHandler.post(() -> callback.onDownloadComplete(true, file, null));
            } catch (IOException | RuntimeException e) {
                KBException error = new KBException(KBException.DOWNLOAD_FAILED, responseCode, e.getMessage());
                mHandler.post(() -> callback.onDownloadComplete(false, null, error));
            } finally {
                // Null when building the URL or opening the connection threw.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
