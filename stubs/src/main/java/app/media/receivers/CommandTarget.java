// Stand-in for media3 session's player wrapper as the queued commands drive it.
package app.media.receivers;

import java.util.List;

import text.TextBuffer;

/**
 * Abstract target that queued session commands drive; subclasses supply every operation.
 */
public abstract class CommandTarget {
    public TextBuffer buffer;

    public abstract void beginBatch();

    public abstract void setEnabled(boolean enabled);

    public abstract void setSpeed(float speed);

    public abstract void setRepeat(int repeatMode);

    public abstract void seekTo(int index, long positionMs);

    public abstract void replaceRange(int fromIndex, int toIndex, List items);

    public abstract void insertAll(int index, List items);

    public abstract void removeAt(int index);

    public abstract void markSkipped(int index);
}
