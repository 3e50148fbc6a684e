// Stand-in for a media3 session task: kind, stub and controller.
package app.media.receivers;

public final class SessionTask {
    public final int kind;
    public final IndexSource source;
    public final WindowContext window;

    public SessionTask(int kind, IndexSource source, WindowContext window) {
        this.kind = kind;
        this.source = source;
        this.window = window;
    }
}
