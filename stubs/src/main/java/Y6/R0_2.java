// Stand-in for a library marker interface.
package Y6;

public interface R0_2 {
}
