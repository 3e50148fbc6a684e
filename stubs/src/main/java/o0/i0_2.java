// Stand-in for media3's tracks group and its track group.
package o0;

public final class i0_2 {
    public g0_2 b;
}
