// Stand-in for media3's track selection parameters: overrides and disabled track types.
package o0;

import java.util.ArrayList;
import java.util.HashSet;

public final class j0_2 {
    public final ArrayList<h0_2> overrides;
    public final HashSet<Integer> disabledTypes;

    public j0_2(ArrayList<h0_2> overrides, HashSet<Integer> disabledTypes) {
        this.overrides = overrides;
        this.disabledTypes = disabledTypes;
    }

    public k0_2 a() {
        return new k0_2(this);
    }
}
