/*
 * One listener class serves several screens. The kind chosen at construction decides the branch
 * and how target and data are cast, so pairing a kind with the wrong objects fails with a
 * ClassCastException only when the button is clicked. Each save branch commits with apply and then
 * finishes the screen.
 */
package listener;

import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import lantevik.streambox.activity.SettingMultiScreenActivity;
import lantevik.streambox.activity.SettingPlayerActivity;
import lantevik.streambox.activity.SettingTimeFormatActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.R;
import v4.PreferenceManager;

/**
 * Save buttons of the newer settings screens, chosen by kind: 2 multi-screen (data is its
 * checkbox), 3 player decoding and 4 time format (data is the screen's PreferenceManager). Each
 * writes its keys and closes the screen. Kind 5 is the sign-in screen's password eye (data is its
 * icon).
 */
public final class ActionClickCallback implements View.OnClickListener {

    /**
     * Read only in onClick; a kind not handled there makes the click do nothing.
     */
    public final int kind;
    public final Object target;
    /**
     * Cast differently per kind: a CheckBox for 2, a PreferenceManager for 3 and 4, an ImageView
     * for 5.
     */
    public final Object data;

    public ActionClickCallback(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                SettingMultiScreenActivity screenActivity = (SettingMultiScreenActivity) target;
                // Unlike kinds 3 and 4, the multi-screen save writes through the activity's own
                // preferenceManager rather than one passed in data.
                screenActivity.preferenceManager.editor
                        .putBoolean("is_screen", ((CheckBox) data).isChecked())
                        .apply();
                screenActivity.finish();
                return;
            case 3:
                SettingPlayerActivity playerActivity = (SettingPlayerActivity) target;
                ((PreferenceManager) data).editor.putBoolean("hardware_decoding", playerActivity.hardwareDecoding).apply();
                playerActivity.finish();
                return;
            case 4:
                SettingTimeFormatActivity timeActivity = (SettingTimeFormatActivity) target;
                ((PreferenceManager) data).editor.putBoolean("is_24_hour", timeActivity.isTwentyFourHour).apply();
                timeActivity.finish();
                return;
            case 5:
                SignInActivity signInActivity = (SignInActivity) target;
                signInActivity.showPassword = !signInActivity.showPassword;
                // The class flag is always kept and only the password variation is switched, so
                // the field stays plain text either way.
                signInActivity.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | (signInActivity.showPassword
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Puts the cursor after the last character once the input type has changed.
                signInActivity.passwordField.setSelection(signInActivity.passwordField.length());
                ((ImageView) data).setImageResource(signInActivity.showPassword ? R.drawable.ic_eye_open : R.drawable.ic_eye_closed);
                return;
            // Any other kind is ignored.
            default:
        }
    }
}
