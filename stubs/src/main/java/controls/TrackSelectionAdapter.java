// Stand-in for media3-ui's track selection adapter: its kind (0 = audio) and the control view it
// belongs to, held once by the adapter and once more by the audio adapter.
package controls;

public final class TrackSelectionAdapter {
    public PlayerControlView controlView;
    public int kind;
    public PlayerControlView audioControlView;
}
