/*
 * Downloads the URL on a fresh thread and measures how fast the bytes arrive. Every 200 ms it
 * sends listener a report with the average since the start and the rate over that step. When the
 * stream ends it sends one last report with the overall average, then posts a RunnableTask to the
 * UI thread. Any IOException skips the final report and posts a RunnableTask with a different last
 * argument.
 */
package speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import app.callbacks.RunnableTask;
import app.profile.TaggedCallback;
import lantevik.streambox.activity.NetworkSpeedActivity;

/**
 * Downloads url on its own thread and reports the transfer rate to listener.onSpeedUpdate about
 * five times a second and once at the end; then tells the screen it is done or has failed.
 */
public final class SpeedTestTask {

    public NetworkSpeedActivity activity;
    public TaggedCallback listener;
    public String url;
    /**
     * 1: download, the only mode the screen runs.
     */
    public int mode;

    public void start() {
        new Thread(this::download).start();
    }

    private void download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getResponseCode opens the connection. A status of 400 or more is turned into an
            // IOException so it takes the failure path, not the read loop.
            if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[16384];
                long start = System.nanoTime(), stepStart = start, total = 0, step = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    total += read;
                    step += read;
                    long now = System.nanoTime();
                    // The check runs only after a read returns, so a slow read makes a step longer
                    // than 200 ms; the step rate still divides by the real elapsed time.
                    if (now - stepStart >= 200_000_000L) {
                        // The first figure is the average since the start, the second covers only
                        // the bytes since stepStart.
                        listener.onSpeedUpdate(new SpeedTestReport(rate(total, now - start), rate(step, now - stepStart)));
                        stepStart = now;
                        step = 0;
                    }
                }
                // Both fields get the same whole-download average, so the last report has no
                // separate step figure.
                BigDecimal average = rate(total, System.nanoTime() - start);
                listener.onSpeedUpdate(new SpeedTestReport(average, average));
            }
            // Reached only when the stream ended without an exception.
            activity.runOnUiThread(new RunnableTask(listener, 0, 0));
        } catch (IOException e) {
            // Connect or read timeouts of 10 s, HTTP errors and broken streams all land here.
            activity.runOnUiThread(new RunnableTask(listener, 0, 2));
        }
    }

    // bit/s
    private static BigDecimal rate(long bytes, long nanos) {
        // Bytes become bits times 1e9 per nanosecond; for example 1,000,000 bytes in 500,000,000
        // ns gives 16,000,000 bit/s. max(nanos, 1) keeps a zero interval from dividing by zero.
        return BigDecimal.valueOf(bytes * 8 * 1e9 / Math.max(nanos, 1));
    }
}
