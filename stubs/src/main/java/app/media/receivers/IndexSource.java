// Stand-in for media3 session's stub: maps controller indices and queues commands.
package app.media.receivers;

public interface IndexSource {
    int resolveIndex(WindowContext window, CommandTarget target, int index);

    // command is one of media3's Player.COMMAND_* values
    void schedule(WindowContext window, int sequence, int command, Object task);

    // commands are queued as they are
    static Object wrap(Object action) {
        return action;
    }
}
