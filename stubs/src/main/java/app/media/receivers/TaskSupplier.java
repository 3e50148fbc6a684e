// Stand-in for media3 session's task that returns a future.
package app.media.receivers;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskSupplier {
    ListenableFuture<?> run();
}
