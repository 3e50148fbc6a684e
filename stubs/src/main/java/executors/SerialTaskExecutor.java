// Stand-in for WorkManager's serial executor: a submitted action is dropped (no user job submits one).
package executors;

import runnables.JobAction;

public final class SerialTaskExecutor {

    public void submit(JobAction action) {
    }
}
