// Stand-in for the profile installer's diagnostics callback that ignores what it is told.
package m4;

import androidx.profileinstaller.ProfileInstaller;

public final class d_2 implements ProfileInstaller.DiagnosticsCallback {

    @Override
    public void onDiagnosticReceived(int code, Object data) {
    }

    @Override
    public void onResultReceived(int code, Object data) {
    }
}
