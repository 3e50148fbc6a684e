// Stand-in for media3's buffer: clear() resets its flags.
package s1;

public class j {
    public int flags;

    public void clear() {
        flags = 0;
    }
}
