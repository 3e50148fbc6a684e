// Stand-in for media3's listener event interface.
package util;

public interface InvokeAction {
    void invoke(Object listener);
}
