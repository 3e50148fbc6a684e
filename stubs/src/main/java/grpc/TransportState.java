// Stand-in for gRPC OkHttp's transport state: its lock, and the headers sent on it.
package grpc;

public abstract class TransportState {
    public final Object lock = new Object();

    public abstract void streamReady(Metadata headers, String path);

    public static void streamReady(TransportState state, Metadata headers, String path) {
        state.streamReady(headers, path);
    }
}
