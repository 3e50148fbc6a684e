// Stand-in for media3-ui's track information: group, track index and name.
package app.ui;

public final class u_2 {
    public o0.i0_2 a;
    public int b;
    public String c;
}
