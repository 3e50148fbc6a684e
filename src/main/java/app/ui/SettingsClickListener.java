/*
 * Handles four kinds of clicks, chosen by action. Action 0 applies a chosen track to a player, 1
 * saves the automation settings of SettingAutomationActivity, and 2 checks an entered password
 * against the stored one before running a callback. Any other value checks a new password and
 * stores it. The five fields are untyped and each branch casts them to what its caller passed, so
 * the constructor arguments must match the branch.
 */
package app.ui;

import controls.TrackInformation;
import controls.TrackSelectionAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.callbacks.SettingsHolder;

import app.dialog.AppDialogs;
import dialogs.DialogCallback;

import lantevik.streambox.activity.SettingAutomationActivity;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import com.google.common.collect.ImmutableList;

import androidx.nemosofts.material.ActionRunnable;

import v4.PrefHelper;

public final class SettingsClickListener implements View.OnClickListener {

    public final int action;
    public final Object input;
    public final Object context;
    public final Object target;
    public final Object data;

    /**
     * This constructor ignores its action argument and always builds the password check: target is
     * the input field, data the preferences and input the callback.
     */
    public SettingsClickListener(EditText passwordInput, Context context, PrefHelper prefs, DialogCallback callback, int action) {
        this.action = 2;
        this.target = passwordInput;
        this.context = context;
        this.data = prefs;
        this.input = callback;
    }

    public SettingsClickListener(Object target, Object context, Object data, Object input, int action) {
        this.action = action;
        this.target = target;
        this.context = context;
        this.data = data;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TrackSelectionAdapter trackAdapter = (TrackSelectionAdapter) this.target;
                Player player = (Player) this.context;
                // Without the track selection command nothing is applied and the dialog stays open.
                if (player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // The override for group data selects only trackIndex. The track type is
                    // re-enabled in the same build, so a disabled type becomes active with the
                    // chosen track.
                    TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
                    TrackInformation trackInfo = (TrackInformation) this.input;
                    TrackSelectionOverride override =
                            new TrackSelectionOverride((TrackGroup) this.data, ImmutableList.of(trackInfo.trackIndex));
                    player.setTrackSelectionParameters(builder.addOverride(override)
                            .setTrackTypeDisabled(trackInfo.tracksGroup.getMediaTrackGroup().type, false).build());
                    String trackName = trackInfo.trackName;
                    // Only kind 0 writes the chosen name into slot 1 of the audio control view's
                    // settings items; other kinds only dismiss the window.
                    switch (trackAdapter.kind) {
                        case 0:
                            ((String[]) trackAdapter.audioControlView.settingsAdapter.items)[1] = trackName;
                            break;
                        default:
                            break;
                    }
                    // The settings window closes only after the parameters have been applied.
                    trackAdapter.controlView.settingsWindow.dismiss();
                    return;
                }
                return;

            case 1:
                SettingAutomationActivity activity = (SettingAutomationActivity) this.target;
                activity.findViewById(2131362901).setVisibility(View.GONE);
                activity.findViewById(2131362584).setVisibility(View.VISIBLE);
                // Each checkbox state is stored under its own key, and the activity's hours under
                // add_data, with apply after each write.
                SharedPreferences.Editor liveEditor = (SharedPreferences.Editor) activity.sourceManager.editor;
                liveEditor.putBoolean("auto_update_live", ((CheckBox) this.context).isChecked());
                liveEditor.apply();
                SharedPreferences.Editor moviesEditor = (SharedPreferences.Editor) activity.sourceManager.editor;
                moviesEditor.putBoolean("auto_update_movies", ((CheckBox) this.data).isChecked());
                moviesEditor.apply();
                SharedPreferences.Editor seriesEditor = (SharedPreferences.Editor) activity.sourceManager.editor;
                seriesEditor.putBoolean("auto_update_series", ((CheckBox) this.input).isChecked());
                seriesEditor.apply();
                SharedPreferences.Editor hoursEditor = (SharedPreferences.Editor) activity.sourceManager.editor;
                hoursEditor.putInt("add_data", activity.updateHours);
                hoursEditor.apply();
                // The ActionRunnable runs on the main thread 500 ms after the save, once the two
                // views above have been swapped.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activity, 27), 500L);
                return;

            case 2:
                // Text that is empty or only whitespace fails here; for example, three spaces trim
                // to empty.
                if (((EditText) this.target).getText().toString().trim().isEmpty()) {
                    ((EditText) this.target).setError(((Context) this.context).getString(2131886265));
                    ((EditText) this.target).requestFocus();
                    return;
                }
                // The comparison uses the untrimmed text, so "abc " does not match a stored "abc".
                if (!((PrefHelper) this.data).getPassword().equals(((EditText) this.target).getText().toString())) {
                    ((EditText) this.target).setError(((Context) this.context).getString(2131886274));
                    ((EditText) this.target).requestFocus();
                    return;
                } else {
                    // The dialog is dismissed before the callback runs, so a dialog it opens stays.
                    AppDialogs.dismissDialog();
                    ((DialogCallback) this.input).onSuccess();
                    return;
                }
            default:
                PrefHelper passwordHelper = (PrefHelper) this.target;
                PrefHelper prefs = (PrefHelper) passwordHelper.target;
                // The old password is checked only when its field is visible; a hidden field goes
                // straight to the new password.
                if (((EditText) this.context).getVisibility() == View.VISIBLE) {
                    String oldPassword = ((EditText) this.context).getText().toString();
                    // Checks run field by field and stop at the first failure, so one click shows
                    // only one error: empty first, then a trailing space, then a mismatch with the
                    // stored password.
                    if (oldPassword.isEmpty()) {
                        passwordHelper.showError((EditText) this.context, 2131886265);
                        return;
                    } else if (oldPassword.endsWith(" ")) {
                        passwordHelper.showError((EditText) this.context, 2131886302);
                        return;
                    } else if (!prefs.getPassword().equals(oldPassword)) {
                        passwordHelper.showError((EditText) this.context, 2131886300);
                        return;
                    }
                }
                String newPassword = ((EditText) this.data).getText().toString();
                String confirmPassword = ((EditText) this.input).getText().toString();
                if (newPassword.isEmpty()) {
                    passwordHelper.showError((EditText) this.data, 2131886265);
                    return;
                }
                // endsWith checks only for a plain space, so a trailing tab passes.
                if (newPassword.endsWith(" ")) {
                    passwordHelper.showError((EditText) this.data, 2131886302);
                    return;
                }
                if (confirmPassword.isEmpty()) {
                    passwordHelper.showError((EditText) this.input, 2131886265);
                    return;
                }
                if (confirmPassword.endsWith(" ")) {
                    passwordHelper.showError((EditText) this.input, 2131886302);
                    return;
                }
                // The text is not trimmed, so the checks above see a trailing space and the value
                // stored is the one they checked.
                if (!confirmPassword.equals(newPassword)) {
                    passwordHelper.showError((EditText) this.input, 2131886303);
                    return;
                }
                // The new password is encrypted and written under adult_password. The field is
                // read again here and gives the same text as newPassword.
                String encrypted = ((SettingsHolder) prefs.target).encrypt(((EditText) this.data).getText().toString());
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                editor.putString("adult_password", encrypted);
                editor.apply();

                Dialog dialog = (Dialog) passwordHelper.dialog;
                // The dialog is dismissed only if it exists and is showing; the password is
                // already saved whether or not a dialog is open.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                dialog.dismiss();
                return;
        }
    }
}
