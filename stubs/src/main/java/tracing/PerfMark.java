// Stand-in for PerfMark's tracing, which is off: starting a task records nothing.
package tracing;

public final class PerfMark {
    public static final PerfMark impl = new PerfMark();

    public static void startTask() {
    }
}
