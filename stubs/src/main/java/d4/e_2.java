// Stand-in for a library consumer interface (accept).
package d4;

public interface e_2 {
    void accept(Object value);
}
