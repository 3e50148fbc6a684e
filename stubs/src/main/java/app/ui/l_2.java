// Stand-in for media3-ui's track selection adapter: its control views and its kind (0 = text).
package app.ui;

public final class l_2 {
    public x_2 b;
    public int c;
    public x_2 d;
}
