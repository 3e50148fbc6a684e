// Stand-in for media3's encoded subtitle sample: time and data.
package s1;

public final class g_2 {

    public g_2(long timeUs, byte[] data) {
    }
}
