// Stand-in for a library playback state updater.
package playback;

public interface PlaybackController {
    void update();
}
