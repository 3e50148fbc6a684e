// Stand-in for WorkManager's scheduled job with its serial executor.
package scheduling;

import executors.SerialTaskExecutor;

public final class ScheduledJob {
    public SerialTaskExecutor executor;
}
