// Stand-in for a library registry that the callback's invoke() hands its target to.
package o0;

import java.util.ArrayList;

public final class T_2 {
    public final ArrayList<Object> registered = new ArrayList<>();

    public void u(c_2 target) {
        registered.add(target);
    }

    public void h(l0_2 target) {
        registered.add(target);
    }

    public void H(q0.c_2 target) {
        registered.add(target);
    }
}
