// Stand-in for media3-ui's view of a Player.
package o0;

public interface V_2 {
    // command available
    boolean D(int command);

    // track selection parameters
    j0_2 K();

    void M(j0_2 parameters);

    void setPlaybackSpeed(float speed);
}
