// Stand-in for media3 session's player command with a list of items.
package app.media.receivers;

import java.util.List;

public interface ListApplier {
    void applyToList(CommandTarget target, WindowContext window, List items);
}
