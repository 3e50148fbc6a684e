// Stand-in for media3 session's session handle.
package handles;

public final class SessionHandle {
}
