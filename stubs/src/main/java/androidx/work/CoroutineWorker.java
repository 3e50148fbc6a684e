// Stand-in for WorkManager's coroutine worker: its posted action stops the worker.
package androidx.work;

public abstract class CoroutineWorker {

    public abstract void onStopped();

    public static void stop(CoroutineWorker worker) {
        worker.onStopped();
    }
}
