// Stand-in for media3's subtitle extractor output: every sample, and a sink for those in range.
package s1;

import java.util.ArrayList;

public abstract class h_2 {
    public final ArrayList<g_2> c = new ArrayList<>();
    public long j;

    public abstract void a(g_2 sample);
}
