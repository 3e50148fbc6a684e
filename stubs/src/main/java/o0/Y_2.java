// Stand-in for media3's three-int value with its Bundle keys.
package o0;

public final class Y_2 {
    public static final String v = "0";
    public static final String w = "1";
    public static final String x = "2";

    public int s;
    public int t;
    public int u;
}
