// Stand-in for media3 session's item to bytes conversion.
package data;

import java.nio.charset.StandardCharsets;

import media.Item;

public final class ByteUtils {

    public static byte[] toBytes(Item item) {
        return String.valueOf(item).getBytes(StandardCharsets.UTF_8);
    }
}
