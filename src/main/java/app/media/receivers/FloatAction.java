/*
 * Applies a float to a CommandTarget or a TrackListener. In accept, kind 0 sets playback speed and
 * every other kind sets the buffer scale inside a batch. invoke sets the volume for any kind.
 */
package app.media.receivers;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import media.TrackListener;

public final class FloatAction implements Consumer<Object>, ListenerSet.Event<Object> {
    
    public final float value;
    
    public final int kind;

    public FloatAction(float f, int i) {
        this.kind = i;
        this.value = f;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        int i = this.kind;
        CommandTarget commandTarget = (CommandTarget) obj;
        switch (i) {
            case 0:
                // Speed is set directly, without opening a batch first.
                commandTarget.setSpeed(this.value);
                return;
            default:
                float f = this.value;
                commandTarget.beginBatch();
                commandTarget.buffer.setScale(f);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((TrackListener) obj).setVolume(this.value);
    }
}
