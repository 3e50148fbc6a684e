// Stand-in for media3's playback stats key: its media info and time stamp.
package stats;

import media.MetaInfo;
import timing.TimeStamp;

public final class StatsKey {
    public MetaInfo info;
    public TimeStamp stamp;
}
