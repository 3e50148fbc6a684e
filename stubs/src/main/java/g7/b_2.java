// Stand-in for PerfMark's tracing, which is off: starting a task records nothing.
package g7;

public final class b_2 {
    public static final b_2 a = new b_2();

    public static void c() {
    }
}
