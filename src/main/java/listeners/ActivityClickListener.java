package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.AppDialogs;
import state.PlayerState;

/**
 * Codes 0 and 2 leave the app from the exit dialog, 1 opens the ad's link from the ad dialog, 25
 * and 26 close the settings screens.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int code;

    public ActivityClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
            case 2:
                AppDialogs.dismissDialog();
                activity.finishAffinity();
                return;
            case 1:
                AppDialogs.dismissDialog();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PlayerState.adLink)));
                return;
            default:
                activity.finish();
        }
    }
}
