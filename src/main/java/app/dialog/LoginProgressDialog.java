package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Spinner shown while a saved account signs in; label names the account.
 */
public final class LoginProgressDialog extends ProgressDialog {

    public LoginProgressDialog(Activity activity, String label) {
        super(activity);
        setMessage(label);
        setCancelable(false);
    }
}
