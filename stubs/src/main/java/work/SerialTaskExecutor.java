// Stand-in for WorkManager's serial executor: a submitted action is dropped (nothing in the app submits one).
package work;

public final class SerialTaskExecutor {

    public void submit(JobAction action) {
    }
}
