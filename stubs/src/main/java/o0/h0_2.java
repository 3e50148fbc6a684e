// Stand-in for media3's track selection override: a group and the chosen track indices.
package o0;

public final class h0_2 {

    public h0_2(g0_2 group, java.util.List<Integer> trackIndices) {
    }
}
