/*
 * Runs a supplied asynchronous task and attaches a TaskCallback. The callback shares this
 * runnable's session, both AtomicBoolean flags and the result listener, so completion and
 * cancellation are handled there, not in run.
 */
package app.media.receivers;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.common.util.concurrent.MoreExecutors;
import handles.SessionHandle;

public final class ListenableTask implements Runnable {

    public final SessionHandle session;
    public final TaskSupplier task;
    public final AtomicBoolean finished;
    public final ResultListener listener;
    public final AtomicBoolean cancelled;

    public ListenableTask(SessionHandle session, TaskSupplier task, AtomicBoolean finished,
                          ResultListener listener, AtomicBoolean cancelled) {
        this.session = session;
        this.task = task;
        this.finished = finished;
        this.listener = listener;
        this.cancelled = cancelled;
    }

    @Override
    public final void run() {
        SessionHandle session = this.session;
        Objects.requireNonNull(session);

        // With directExecutor, the callback runs on the thread that completes the future, or at
        // once on this thread if it is already done.
        this.task.run().addListener(new TaskCallback(session, this.finished, this.listener, this.cancelled), MoreExecutors.directExecutor());
    }
}
