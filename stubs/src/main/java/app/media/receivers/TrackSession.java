// Stand-in for media3 session's implementation as the commands see it.
package app.media.receivers;

import data.PeriodInfo;

public abstract class TrackSession {
    public boolean pending;
    public Object monitor;
    public IndexSource source;
    public Timeline timeline;

    public abstract boolean isClosed();

    public abstract boolean tryApply(WindowContext window);

    public abstract Object lookup(WindowContext window, Object key);

    public abstract Object resolveAt(WindowContext window, PeriodInfo info, int periodIndex, long positionMs);

    // nothing is applied without a controller
    public static boolean shouldSkip(WindowContext window) {
        return window == null;
    }

    public interface Timeline {
        int currentIndex();

        long currentPosition();
    }
}
