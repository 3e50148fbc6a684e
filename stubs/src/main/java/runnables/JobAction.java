// Stand-in for WorkManager's job action: a job and the kind of step to run on it.
package runnables;

import scheduling.ScheduledJob;

public final class JobAction {
    public final ScheduledJob job;
    public final int kind;

    public JobAction(ScheduledJob job, int kind) {
        this.job = job;
        this.kind = kind;
    }
}
