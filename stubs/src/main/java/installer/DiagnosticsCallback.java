// Stand-in for the profile installer's diagnostics callback.
package installer;

public final class DiagnosticsCallback {
}
