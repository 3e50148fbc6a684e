// Stand-in for media3's media metrics listener (its fields are private there): per-session sums,
// a seeking flag and the last discontinuity reason.
package stats;

import java.util.HashMap;

import androidx.media3.exoplayer.analytics.PlaybackSessionManager;

public final class StatsCollector {
    public final HashMap<String, Long> counts = new HashMap<>();
    public final HashMap<String, Long> totals = new HashMap<>();
    public PlaybackSessionManager sessionManager;
    public boolean flagged;
    public int level;
}
