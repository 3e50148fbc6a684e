/*
 * Carries an owner object, a long and an int kind, and each interface method casts owner to a
 * different type. accept treats it as a TrackWriter and writes encoded cues, invoke reads an
 * EventTime to add to StatsCollector totals, applyToRange uses an IndexSource to seek, and resolve
 * passes a PeriodInfo to a session. The constructor used must match the method later called. The
 * meaning of timestamp changes with the path: it is a base sample time, an amount to add, or a
 * seek position.
 */
package app.media.receivers;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.extractor.text.CuesWithTiming;

import data.PeriodInfo;
import samples.TrackWriter;
import stats.StatsCollector;

public final class DeferredUpdate implements RangeApplier, ValueResolver, Consumer<Object>, ListenerSet.Event<Object> {

    public final Object  owner;
    public final long    timestamp;
    public final int     kind;

    public DeferredUpdate(long value, int flags, Object owner) {
        this.owner     = owner;
        this.kind      = flags;
        this.timestamp = value;
    }

    public DeferredUpdate(TrackWriter writer, long value, int flags) {
        this.owner     = writer;
        this.timestamp = value;
        this.kind      = flags;
    }

    public DeferredUpdate(EventTime key, int flags, long value, long extra) {
        this.owner     = key;
        this.kind      = flags;
        this.timestamp = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object sample) {
        CuesWithTiming  data      = (CuesWithTiming) sample;
        TrackWriter     writer    = (TrackWriter) owner;
        // writer.format must be set before any sample is written, since subsampleOffsetUs is read
        // below.
        Assertions.checkNotNull(writer.format);
        // The cues and their duration are encoded into one byte array, which becomes a single
        // output sample.
        byte[]          encoded   = writer.cueEncoder.encode(data.cues, data.durationUs);

        ParsableByteArray buf = writer.buffer;
        buf.getClass();
        // The writer's buffer is reset to the encoded bytes, which are appended to output before
        // sampleMetadata reports the same length.
        buf.reset(encoded);
        writer.output.sampleData(buf, encoded.length);

        // Worked example: with startTimeUs 1000 and subsampleOffsetUs Long.MAX_VALUE, a timestamp
        // of 5000 gives 6000. With subsampleOffsetUs 200 the result is 1200, and timestamp is not
        // used.
        long refUs = data.startTimeUs;
        long value = timestamp;
        long outTime;

        // When refUs is C.TIME_UNSET, the output time is timestamp alone, and the check requires
        // subsampleOffsetUs to still be Long.MAX_VALUE.
        if (refUs == C.TIME_UNSET) {
            Assertions.checkState(writer.format.subsampleOffsetUs == Long.MAX_VALUE);
            outTime = value;
        } else {
            long pts = writer.format.subsampleOffsetUs;
            if (pts == Long.MAX_VALUE) {
                outTime = value + refUs;
            } else {
                outTime = pts + refUs;
            }
        }

        // kind is ORed with the key-frame flag, so every cue sample written here is marked as a
        // key frame; the size matches the bytes appended above, with offset 0 and no crypto data.
        writer.output.sampleMetadata(outTime, kind | C.BUFFER_FLAG_KEY_FRAME, encoded.length, 0, null);
    }

    // Adds this update's time and count to the totals kept per stats key
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object target) {
        StatsCollector collector = (StatsCollector) target;
        collector.getClass();

        EventTime key = (EventTime) owner;
        MediaPeriodId stamp = key.mediaPeriodId;

        // An event without a media period id is not tied to any session and leaves both maps
        // unchanged.
        if (stamp != null) {
            Timeline meta = key.timeline;
            String k = collector.sessionManager.getSessionForMediaPeriodId(meta, stamp);

            // A missing key counts as 0, so the first update for a session stores timestamp
            // itself; a prior 300 plus a timestamp of 200 stores 500. kind is added into totals
            // the same way.
            Long prev = collector.counts.get(k);
            long prevVal = prev != null ? prev.longValue() : 0L;
            collector.counts.put(k, prevVal + timestamp);

            Long prevKind = collector.totals.get(k);
            long prevKindVal = prevKind != null ? prevKind.longValue() : 0L;
            collector.totals.put(k, prevKindVal + kind);
        }
    }

    @Override // app.media.receivers.RangeApplier
    public void applyToRange(CommandTarget target, WindowContext token) {
        // kind is the index handed to resolveIndex, and timestamp is the position used for the
        // seek.
        IndexSource src = (IndexSource) owner;
        int resolvedIndex = src.resolveIndex(token, target, kind);
        target.seekTo(resolvedIndex, timestamp);
    }

    // A kind of -1 takes the current index and position from the session's timeline
    @Override // app.media.receivers.ValueResolver
    public Object resolve(TrackSession session, WindowContext token, int index) {
        // Index and position switch together: either both come from the session timeline or both
        // come from the stored fields.
        int periodIndex = (kind == C.INDEX_UNSET)
            ? session.timeline.currentIndex()
            : kind;
        long position = (kind == C.INDEX_UNSET)
            ? session.timeline.currentPosition()
            : timestamp;

        PeriodInfo info = (PeriodInfo) owner;
        return session.resolveAt(token, info, periodIndex, position);
    }
}
