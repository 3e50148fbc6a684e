// Stand-in for media3's cues with timing: duration, start time and cues.
package s1;

import java.util.List;

public final class a_2 {
    public long a;
    public long b;
    public List<?> c;
}
