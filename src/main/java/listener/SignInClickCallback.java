/*
 * One object is both the click listener and, for kind 0, the LoginListener given to LoginTask, so
 * onStart and onLoginResult come back to this same instance. Kind 0 checks server, user and
 * password in that order, then connectivity, and reports only the first problem found. Every kind
 * reads its fields and dialogs from the sign-in activity.
 */
package listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import app.interfaces.LoginListener;
import app.tasks.LoginTask;
import app.utils.AppUtils;
import lantevik.streambox.R;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.TrialAccountActivity;

/**
 * Buttons of the sign-in screen, chosen by kind: 0 signs in with the form (and hears the
 * result), 1 opens the device sign-in, 2 the M3U playlist form, 3 the trial account.
 */
public final class SignInClickCallback implements View.OnClickListener, LoginListener {

    public final SignInActivity activity;
    public final int kind;

    public SignInClickCallback(SignInActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                String url = activity.serverUrlField.getText().toString().trim();
                String port = activity.portField.getText().toString().trim();
                String user = activity.usernameField.getText().toString().trim();
                // The password is not trimmed, so leading or trailing spaces are sent as typed.
                String password = activity.passwordField.getText().toString();
                if (url.isEmpty()) {
                    activity.preferenceManager.showError(activity.serverUrlField, R.string.error_empty_field);
                } else if (user.isEmpty()) {
                    activity.preferenceManager.showError(activity.usernameField, R.string.error_empty_field);
                } else if (password.isEmpty()) {
                    activity.preferenceManager.showError(activity.passwordField, R.string.error_empty_field);
                } else if (!NetworkUtils.isConnected(activity)) {
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                } else {
                    new LoginTask(this, port.isEmpty() ? url : url + ":" + port, AppUtils.buildLoginRequest(user, password)).execute();
                }
                return;
            case 1:
                activity.startActivity(new Intent(activity, SignInDeviceActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, AddPlaylistActivity.class));
                return;
            // Kind 3, and any other value, opens the trial screen.
            default:
                activity.startActivity(new Intent(activity, TrialAccountActivity.class));
        }
    }

    @Override
    public void onStart() {
        // Shows the activity's shared progress dialog as the login task begins.
        activity.progressDialog.show();
    }

    @Override
    public void onLoginResult(String status, String message, ArrayList items) {
        // The type passed on follows the activity's isXui flag: "xui" when it is set, otherwise
        // "stream". The progress dialog is handed over along with the result.
        LoginTask.onResult(activity, activity.progressDialog, status, message, items, activity.isXui ? "xui" : "stream", true);
    }
}
