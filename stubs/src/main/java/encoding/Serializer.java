// Stand-in for a media3 metadata encoder.
package encoding;

import java.nio.charset.StandardCharsets;

public final class Serializer {

    public static byte[] encode(Object value, Object format) {
        return (format + "\n" + value).getBytes(StandardCharsets.UTF_8);
    }
}
