// Stand-in for media3-ui's track information: group, track index and name.
package app.ui;

import androidx.media3.common.Tracks;

public final class u_2 {
    public Tracks.Group a;
    public int b;
    public String c;
}
