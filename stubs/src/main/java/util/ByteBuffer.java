// Stand-in for media3's parsable byte array: the bytes put last and their length.
package util;

public final class ByteBuffer {
    public byte[] data = new byte[0];
    public int limit;

    public void putBytes(int length, byte[] bytes) {
        this.data = bytes;
        this.limit = length;
    }
}
