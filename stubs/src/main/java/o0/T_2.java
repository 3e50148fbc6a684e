// Stand-in for a library registry that the callback's invoke() hands its target to; it keeps nothing.
package o0;

public final class T_2 {

    public void u(c_2 target) {
    }

    public void h(l0_2 target) {
    }

    public void H(q0.c_2 target) {
    }
}
