/*
 * Holds one boolean and a kind code, and applies the boolean to whatever it is handed. accept
 * casts its argument to a CommandTarget and invoke casts it to a TrackListener, so the caller must
 * pair each instance with the matching target type.
 */
package app.media.receivers;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import media.TrackListener;

public final class BooleanAction implements Consumer<Object>, ListenerSet.Event<Object> {
    
    public final boolean flag;
    
    public final int kind;

    public BooleanAction(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        int i = this.kind;
        CommandTarget commandTarget = (CommandTarget) obj;
        switch (i) {
            case 0:
                boolean z = this.flag;
                // Kinds 0 and 1 both open a batch before touching the buffer; kind 1 ignores flag
                // and only clears the buffer.
                commandTarget.beginBatch();
                commandTarget.buffer.setActive(z);
                return;
            case 1:
                commandTarget.beginBatch();
                commandTarget.buffer.clear();
                return;
            default:
                // Any kind other than 0 or 1, such as 2, sets enabled state directly, with no
                // batch opened.
                commandTarget.setEnabled(this.flag);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        boolean enabled;
        int i = this.kind;
        TrackListener trackListener = (TrackListener) obj;
        switch (i) {
            // Kind 3 sets shuffle, and every other kind, including 0, sets looping from the same
            // flag.
            case 3:
                enabled = this.flag;
                trackListener.setShuffle(enabled);
                return;
            default:
                enabled = this.flag;
                trackListener.setLooping(enabled);
                return;
        }
    }
}
