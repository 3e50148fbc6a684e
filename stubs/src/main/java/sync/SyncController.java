// Stand-in for a library sync trigger.
package sync;

public interface SyncController {
    void sync();
}
