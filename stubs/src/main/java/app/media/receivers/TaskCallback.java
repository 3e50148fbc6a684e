// Stand-in for media3 session's task completion callback: marks it finished and tells the
// listener unless it was cancelled.
package app.media.receivers;

import java.util.concurrent.atomic.AtomicBoolean;

import handles.SessionHandle;

public final class TaskCallback implements Runnable {
    public final SessionHandle session;
    public final AtomicBoolean finished;
    public final ResultListener listener;
    public final AtomicBoolean cancelled;

    public TaskCallback(SessionHandle session, AtomicBoolean finished, ResultListener listener, AtomicBoolean cancelled) {
        this.session = session;
        this.finished = finished;
        this.listener = listener;
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        finished.set(true);
        if (!cancelled.get()) {
            listener.onResult(session);
        }
    }
}
