// Stand-in for media3's track group and its track type.
package o0;

public final class g0_2 {
    public int c;
}
