// Stand-in for WorkManager's job action: a job and the kind of step to run on it.
package runnables;

public final class JobAction {

    public JobAction(scheduling.ScheduledJob job, int kind) {
    }
}
