// Stand-in for media3 session's state that names the session host.
package state;

public final class ReceiverState {
    public Object host;
}
