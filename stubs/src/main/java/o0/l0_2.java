// Stand-in for a library object handed to o0.T_2.
package o0;

public final class l0_2 {
}
