package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import app.dialog.AppDialogs;
import lantevik.streambox.activity.DialogActivity;

/**
 * Back key of a screen, chosen by kind: 11 and 12 (the sign-in and activation code screens) ask
 * to exit, 13 leaves a playlist's home for the users list, 14 opens the single stream's dialog.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 13:
                new MultiTargetCallback(activity, 0).onCancel();
                return;
            case 14:
                activity.startActivity(new Intent(activity, DialogActivity.class));
                return;
            default:
                AppDialogs.showExitDialog(activity);
        }
    }
}
