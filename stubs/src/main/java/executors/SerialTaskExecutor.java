// Stand-in for WorkManager's serial executor: submitted actions queue in order.
package executors;

import java.util.ArrayDeque;

import runnables.JobAction;

public final class SerialTaskExecutor {
    public final ArrayDeque<JobAction> queue = new ArrayDeque<>();

    public void submit(JobAction action) {
        queue.add(action);
    }
}
