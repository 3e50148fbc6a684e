// Stand-in for WorkManager's job action: a job and the kind of step to run on it.
package work;

public final class JobAction {

    public JobAction(ScheduledJob job, int kind) {
    }
}
