// Stand-in for Kotlin's one-argument function interface.
package l7;

public interface b_2 {
    void invoke(Object value);
}
