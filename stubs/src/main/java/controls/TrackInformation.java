// Stand-in for media3-ui's track information: group, track index and name.
package controls;

import androidx.media3.common.Tracks;

public final class TrackInformation {
    public Tracks.Group tracksGroup;
    public int trackIndex;
    public String trackName;
}
