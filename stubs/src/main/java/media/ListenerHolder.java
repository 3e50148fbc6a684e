// Stand-in for media3's listener set entry: listener, event flags, whether it needs the iteration-finished event, and whether it is released.
package media;

import androidx.media3.common.FlagSet;

public final class ListenerHolder {
    public Object listener;
    public FlagSet.Builder flagsBuilder;
    public boolean needsIterationFinishedEvent;
    public boolean released;
}
