// Stand-in for a library object handed to o0.T_2.
package q0;

public final class c_2 {
}
