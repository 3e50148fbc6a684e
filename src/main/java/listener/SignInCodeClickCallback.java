/*
 * One object is both the click listener and, for kind 0, the LoginListener that hears the login
 * task. An empty code or a missing connection is reported without starting a request.
 */
package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import app.interfaces.LoginListener;
import app.tasks.LoginTask;
import lantevik.streambox.R;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.SignInDeviceActivity;

/**
 * Buttons of the activation code screen, chosen by kind: 0 signs in with the code's account (and
 * hears the result), 1 opens the device sign-in, 2 the M3U playlist form.
 */
public final class SignInCodeClickCallback implements View.OnClickListener, LoginListener {

    public final SignInCodeActivity activity;
    public final int kind;

    public SignInCodeClickCallback(SignInCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Trimmed, so a code pasted with spaces around it still matches.
                String code = activity.codeField.getText().toString().trim();
                if (code.isEmpty()) {
                    activity.preferenceManager.showError(activity.codeField, R.string.error_empty_field);
                } else if (!NetworkUtils.isConnected(activity)) {
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                } else {
                    // The code is URL-encoded into a code.php query and sent through the
                    // activity's codeRepository instead of an address the user typed.
                    new LoginTask(this, activity.codeRepository, "code.php?code=" + Uri.encode(code)).execute();
                }
                return;
            case 1:
                activity.startActivity(new Intent(activity, SignInDeviceActivity.class));
                return;
            // Kind 2, and any other value, opens the playlist form.
            default:
                activity.startActivity(new Intent(activity, AddPlaylistActivity.class));
        }
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onLoginResult(String status, String message, ArrayList items) {
        // Always reported as "xui", whereas the main sign-in chooses between "xui" and "stream"
        // from its isXui flag.
        LoginTask.onResult(activity, activity.progressDialog, status, message, items, "xui", true);
    }
}
