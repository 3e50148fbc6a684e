// Stand-in for Guava's function interface.
package O3;

public interface h_2 {
    Object apply(Object input);
}
