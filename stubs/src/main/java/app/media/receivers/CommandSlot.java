// Stand-in for a media3 session command of the given kind.
package app.media.receivers;

public final class CommandSlot {

    public CommandSlot(int kind) {
    }
}
