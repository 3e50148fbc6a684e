// Stand-in for media3's playback stats collector: per-key sums, a flag and a level.
package stats;

import java.util.HashMap;

import media.MetaInfo;
import timing.TimeStamp;

public final class StatsCollector {
    public final HashMap<String, Long> counts = new HashMap<>();
    public final HashMap<String, Long> totals = new HashMap<>();
    public KeyFactory keyFactory;
    public boolean flagged;
    public int level;

    public interface KeyFactory {
        String keyOf(MetaInfo info, TimeStamp stamp);
    }
}
