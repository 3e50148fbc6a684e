// Stand-in for a library marker interface.
package r0;

public interface f_2 {
}
