// Stand-in for media3's consumer interface.
package util;

public interface AcceptAction {
    void accept(Object value);
}
