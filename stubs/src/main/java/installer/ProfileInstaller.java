// Stand-in for androidx's profile installer entry; this build ships no baseline profile, so there is
// nothing to install.
package installer;

public final class ProfileInstaller {
    public static final DiagnosticsCallback EMPTY_DIAGNOSTICS = new DiagnosticsCallback();

    public static void writeProfile(android.content.Context context, InstallerExecutor executor, DiagnosticsCallback diagnostics, boolean forceWriteProfile) {
    }
}
