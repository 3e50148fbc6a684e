package app.media.receivers;

import media.TrackListener;
import util.AcceptAction;
import util.InvokeAction;

public final class FloatAction implements AcceptAction, InvokeAction {
    
    public final float value;
    
    public final int kind;

    public FloatAction(float f, int i) {
        this.kind = i;
        this.value = f;
    }

    @Override // util.AcceptAction
    public void accept(Object obj) {
        int i = this.kind;
        CommandTarget commandTarget = (CommandTarget) obj;
        // Kind 0 sets speed on the target. Any other kind sets the buffer scale inside a batch.
        switch (i) {
            case 0:
                commandTarget.setSpeed(this.value);
                return;
            default:
                float f = this.value;
                commandTarget.beginBatch();
                commandTarget.buffer.setScale(f);
                return;
        }
    }

    /**
     * invoke ignores kind and always sets volume.
     */
    @Override // util.InvokeAction
    public void invoke(Object obj) {
        ((TrackListener) obj).setVolume(this.value);
    }
}
