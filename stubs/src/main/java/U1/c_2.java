// Stand-in for androidx's profile installer entry; this build ships no baseline profile, so there is
// nothing to install.
package U1;

public final class c_2 {
    public static final m4.d_2 a = new m4.d_2();

    public static void t(android.content.Context context, S1.d_2 executor, m4.d_2 diagnostics, boolean forceWriteProfile) {
    }
}
