// Stand-in for media3's buffer under the renamed name its callers use: the real Buffer, so clear() resets its flags.
package s1;

public class j extends androidx.media3.decoder.Buffer {
}
