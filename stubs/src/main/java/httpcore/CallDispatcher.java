package httpcore;

import java.util.ArrayDeque;

import httpcall.QueuedCall;

/**
 * Stands in for the renamed dispatcher of the HTTP client: each ready call runs on its own
 * background thread.
 */
public final class CallDispatcher {

    public final ArrayDeque<QueuedCall> readyCalls = new ArrayDeque<>();
    public final ArrayDeque<QueuedCall> runningCalls = new ArrayDeque<>();

    public void startReadyCalls() {
        synchronized (this) {
            for (QueuedCall call; (call = readyCalls.poll()) != null; ) {
                runningCalls.add(call);
                new Thread(call, "http-call").start();
            }
        }
    }

    public synchronized void finished(QueuedCall call) {
        runningCalls.remove(call);
    }
}
