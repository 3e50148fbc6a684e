/*
 * Holds an int value and a kind code, applied through accept to a CommandTarget or through invoke
 * to a TrackListener or StatsCollector. In accept, only kind 2 reads value, as a repeat setting;
 * other kinds open a batch and clear the buffer. In invoke, kinds 4 and 5 set the repeat and
 * shuffle modes. Any other kind treats value as a discontinuity reason for a StatsCollector.
 */
package app.media.receivers;

import androidx.media3.common.Player;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

import media.TrackListener;
import stats.StatsCollector;

public final class FlagSetter implements Consumer<Object>, ListenerSet.Event<Object> {
    
    public final int value;
    
    public final int kind;

    public FlagSetter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind is fixed at 6, so invoke takes the StatsCollector path with i as the reason.
     */
    public FlagSetter(EventTime eventTime, int i, PositionInfo oldPosition, PositionInfo newPosition) {
        this.kind = 6;
        this.value = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        int i = this.kind;
        CommandTarget commandTarget = (CommandTarget) obj;
        switch (i) {
            case 0:
                commandTarget.beginBatch();
                commandTarget.buffer.clear();
                return;
            case 1:
                commandTarget.beginBatch();
                commandTarget.buffer.clear();
                return;
            case 2:
                commandTarget.setRepeat(this.value);
                return;
            default:
                commandTarget.beginBatch();
                commandTarget.buffer.clear();
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 4:
                ((TrackListener) obj).setRepeatMode(this.value);
                return;
            case 5:
                ((TrackListener) obj).setShuffleMode(this.value);
                return;
            default:
                StatsCollector statsCollector = (StatsCollector) obj;
                statsCollector.getClass();
                int i2 = this.value;
                // Only a seek reason sets flagged, and this code only ever sets it to true; level
                // records the latest reason whatever it is.
                if (i2 == Player.DISCONTINUITY_REASON_SEEK) {
                    statsCollector.flagged = true;
                }
                statsCollector.level = i2;
                return;
        }
    }
}
