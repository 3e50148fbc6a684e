package httpcall;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import actions.IndexedCallback;
import okhttp3.Response;

/**
 * Stands in for the renamed asynchronous call of the HTTP client: runs the call and reports to the
 * callback.
 */
public final class QueuedCall implements Runnable {

    public final HttpCall call;
    public final IndexedCallback callback;
    public AtomicInteger hostCallCount = new AtomicInteger();

    public QueuedCall(HttpCall call, IndexedCallback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void run() {
        try (Response response = call.execute()) {
            callback.onResponse(call, response);
        } catch (IOException e) {
            callback.onFailure(call, e);
        } finally {
            call.client.dispatcher.finished(this);
        }
    }
}
