// Stand-in for media3 session's controller info.
package app.media.receivers;

public final class WindowContext {
}
