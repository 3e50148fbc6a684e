// Stand-in for WorkManager's scheduled job with its serial executor.
package work;

public final class ScheduledJob {
    public SerialTaskExecutor executor;
}
