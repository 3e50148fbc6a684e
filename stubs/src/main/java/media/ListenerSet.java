// Stand-in for media3's listener set: its handler, iteration-finished event and listener holders.
package media;

import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.ListenerSet.IterationFinishedEvent;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public HandlerWrapper handler;
    public IterationFinishedEvent iterationFinishedEvent;
    public final CopyOnWriteArraySet<ListenerHolder> listeners = new CopyOnWriteArraySet<>();
}
