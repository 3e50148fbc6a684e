package v4;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import java.util.ArrayList;

import app.dialog.LoginProgressDialog;
import app.interfaces.LoginListener;
import app.item.PlaylistCredentials;
import app.tasks.LoginTask;
import app.ui.SettingsClickListener;
import lantevik.streambox.R;
import lantevik.streambox.activity.SettingActivity;

/**
 * Built for its effect, chosen by kind. Kind 22 shows the parental password dialog of the
 * settings screen: the old password is asked only when one is set. Kind 21 hears a sign-in with
 * an account of the users list or one the panel gives (trial, device).
 */
public final class ActionHandler implements LoginListener {

    public final int kind;
    public final Object target;
    public Dialog dialog;
    /**
     * The saved account signing in again, or null for a panel account that the panel's answer
     * names (trial, device); save says whether a success stores the account as a new user.
     */
    public PlaylistCredentials credentials;
    public boolean save;

    public ActionHandler(int kind, Activity activity, LoginProgressDialog dialog, PlaylistCredentials credentials, boolean save) {
        this.kind = kind;
        this.target = activity;
        this.dialog = dialog;
        this.credentials = credentials;
        this.save = save;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    public void onLoginResult(String status, String message, ArrayList items) {
        LoginTask.onResult((Activity) target, dialog, status, message, items, credentials == null ? "xui" : credentials.type, save);
    }

    public ActionHandler(SettingActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
        PrefHelper settings = new PrefHelper(activity, 25);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_password);
        EditText oldField = dialog.findViewById(R.id.et_old_password);
        EditText newField = dialog.findViewById(R.id.et_new_password);
        EditText confirmField = dialog.findViewById(R.id.et_confirm_password);
        if (settings.getPassword().isEmpty()) {
            oldField.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.btn_password_save).setOnClickListener(
                new SettingsClickListener(new PrefHelper(settings, dialog), oldField, newField, confirmField, 3));
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
