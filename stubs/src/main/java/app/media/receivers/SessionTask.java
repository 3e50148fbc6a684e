// Stand-in for a media3 session task: kind, stub and controller.
package app.media.receivers;

public final class SessionTask {

    public SessionTask(int kind, IndexSource source, WindowContext window) {
    }
}
