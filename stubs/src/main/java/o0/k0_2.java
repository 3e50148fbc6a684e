// Stand-in for media3's track selection parameters builder.
package o0;

import java.util.ArrayList;
import java.util.HashSet;

public final class k0_2 {
    private final ArrayList<h0_2> overrides;
    private final HashSet<Integer> disabledTypes;

    public k0_2(j0_2 parameters) {
        this.overrides = new ArrayList<>(parameters.overrides);
        this.disabledTypes = new HashSet<>(parameters.disabledTypes);
    }

    public k0_2 g(h0_2 override) {
        overrides.add(override);
        return this;
    }

    public k0_2 h(int trackType, boolean disabled) {
        if (disabled) {
            disabledTypes.add(trackType);
        } else {
            disabledTypes.remove(trackType);
        }
        return this;
    }

    public j0_2 b() {
        return new j0_2(overrides, disabledTypes);
    }
}
