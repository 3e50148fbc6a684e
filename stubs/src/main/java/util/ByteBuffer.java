// Stand-in for media3's parsable byte array; nothing reads it back, so the bytes put are not kept.
package util;

public final class ByteBuffer {

    public void putBytes(int length, byte[] bytes) {
    }
}
