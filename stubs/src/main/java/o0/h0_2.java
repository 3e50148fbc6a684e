// Stand-in for media3's track selection override: a group and the chosen track indices.
package o0;

import java.util.List;

public final class h0_2 {
    public final g0_2 group;
    public final List<Integer> trackIndices;

    public h0_2(g0_2 group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
