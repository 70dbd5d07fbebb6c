/*
 * Sends a blocking JSON POST and returns the response body as one StringBuilder. The connect and
 * read timeouts both use timeoutMs. The call holds the calling thread until the reply is read or a
 * timeout passes, so it belongs off the main thread.
 */
package com.weltaria.kgateway.android.network;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts one JSON request to a gateway. The connect, read and URL exceptions reach the caller.
 */
public class HttpsRequest {

    public StringBuilder sendHttpPost(Context context, String url, String body, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder response = new StringBuilder();
            // For a status of 400 or more, HttpURLConnection's getInputStream throws, so error
            // replies reach the caller as IOExceptions.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                // readLine drops the line breaks, so a reply of "a\nb" comes back as "ab".
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            }
            return response;
        } finally {
            // Runs even when writing or reading throws.
            connection.disconnect();
        }
    }
}
