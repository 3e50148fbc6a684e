// Stand-in for media3-ui's track selection adapter: its control views and its kind (0 = audio).
package controls;

public final class TrackSelectionAdapter {
    public PlayerControlView b;
    public int c;
    public PlayerControlView d;
}
