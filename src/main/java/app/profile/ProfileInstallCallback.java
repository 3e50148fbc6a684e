/*
 * Callback for profile-install outcomes: a diagnostic notice, or a result code with payload.
 */
package app.profile;

import java.io.Serializable;

public interface ProfileInstallCallback {
    void onDiagnostic();

    void onInstallResult(int resultCode, Serializable serializable);
}
