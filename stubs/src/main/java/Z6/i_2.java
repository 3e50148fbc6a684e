// Stand-in for gRPC OkHttp's transport state: its lock, and the headers sent on it.
package Z6;

public abstract class i_2 {
    public final Object w = new Object();

    public abstract void send(X6.a0_2 headers, String path);

    public static void k(i_2 state, X6.a0_2 headers, String path) {
        state.send(headers, path);
    }
}
