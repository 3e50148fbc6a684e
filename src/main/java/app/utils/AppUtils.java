/*
 * Helpers for the panel's HTTP API. buildLoginRequest forms the credentials query that LoginTask
 * appends to player_api.php. fetch runs a blocking GET and returns the body, so it must run off
 * the main thread, as it does in LoginTask's doInBackground.
 */
package app.utils;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Requests to the panel.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The query that player_api.php signs in with.
     */
    public static String buildLoginRequest(String user, String password) {
        // Uri.encode escapes & and = in the values; for example a&b becomes a%26b, so the query
        // keeps exactly two parameters.
        return "username=" + Uri.encode(user) + "&password=" + Uri.encode(password);
    }

    /**
     * GETs the URL and returns the body; an HTTP error status throws.
     */
    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The connect gives up after 10 s and each read after 20 s without data; either timeout
        // throws an IOException to the caller.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // The connection is released whether the body was read or an exception was thrown.
            connection.disconnect();
        }
    }
}
