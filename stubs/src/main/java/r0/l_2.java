// Stand-in for media3's listener set iteration-finished event.
package r0;

public interface l_2 {
    void d(Object listener, androidx.media3.common.FlagSet flags);
}
