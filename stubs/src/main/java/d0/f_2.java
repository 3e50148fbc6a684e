// Stand-in for media3's cue encoder.
package d0;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class f_2 {

    public static byte[] a(List<?> cues, long durationUs) {
        return (durationUs + "\n" + cues).getBytes(StandardCharsets.UTF_8);
    }
}
