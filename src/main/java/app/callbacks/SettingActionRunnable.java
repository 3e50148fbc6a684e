/*
 * Performs one settings-menu action for a SettingActivity, chosen by kind. Kind 0 and the default
 * open WebActivity pages. Most other kinds start one settings screen each, kinds 4 and 11 open
 * system settings, kind 6 builds an ActionHandler and kind 14 shows a reset dialog. Each run does
 * a single action and returns.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import lantevik.streambox.R;
import lantevik.streambox.activity.AboutUsActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SettingFormatActivity;
import lantevik.streambox.activity.SettingGeneralActivity;
import lantevik.streambox.activity.SettingMultiScreenActivity;
import lantevik.streambox.activity.SettingPlayerActivity;
import lantevik.streambox.activity.SettingTimeFormatActivity;
import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.activity.WebActivity;
import app.dialog.ResetSettingsListener;
import v4.ActionHandler;

public final class SettingActionRunnable implements Runnable {
    private final int kind;
    private final SettingActivity activity;

    public SettingActionRunnable(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(activity, WebActivity.class);
                // The extras carry the page address and its title, which is taken from the
                // localized string resources.
                intent.putExtra("web_url", "https://dash.example/terms");
                intent.putExtra("page_title", activity.getResources().getString(R.string.terms_conditions));
                // With null options this starts the activity the same way as a plain
                // startActivity.
                ContextCompat.startActivity(activity, intent, null);
                return;
            case 1:
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, SettingFormatActivity.class));
                return;
            case 3:
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            case 4:
                try {
                    Intent settingsIntent = new Intent();
                    // From API 26 the app's notification settings page can be opened directly by
                    // package name. Older releases lack that action, so the app details page is
                    // opened instead, addressed by a package: URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        settingsIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    } else {
                        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        settingsIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                    }
                    activity.startActivity(settingsIntent);
                } catch (Exception ignored) {}
                return;
            case 5:
                activity.startActivity(new Intent(activity, SettingClearDataActivity.class));
                return;
            case 6:
                // The ActionHandler is not stored, so anything kind 22 does must happen in its
                // constructor.
                new ActionHandler(activity, 22);
                return;
            case 7:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            case 8:
                activity.startActivity(new Intent(activity, NetworkSpeedActivity.class));
                return;
            case 9:
                activity.startActivity(new Intent(activity, SettingMultiScreenActivity.class));
                return;
            case 10:
                activity.startActivity(new Intent(activity, SettingAutomationActivity.class));
                return;
            case 11:
                // Unlike kind 4, this start is not inside a try, so a device without a Wi-Fi
                // settings screen throws ActivityNotFoundException from run.
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            case 12:
                activity.startActivity(new Intent(activity, SettingTimeFormatActivity.class));
                return;
            case 13:
                activity.startActivity(new Intent(activity, SettingPlayerActivity.class));
                return;
            case 14:
                // Only the dialog is shown here; the reset itself is left to
                // ResetSettingsListener.
                new ResetSettingsListener(activity).show(activity.getString(R.string.reset_all_settings_des));
                return;
            case 15:
                activity.startActivity(new Intent(activity, SettingGeneralActivity.class));
                return;
            case 16:
                activity.startActivity(new Intent(activity, SettingUIActivity.class));
                return;
            // Any kind above 16, or a negative one, opens the privacy policy page.
            default:
                Intent pIntent = new Intent(activity, WebActivity.class);
                pIntent.putExtra("web_url", "https://dash.example/privacy-policy");
                pIntent.putExtra("page_title", activity.getResources().getString(R.string.privacy_policy));
                ContextCompat.startActivity(activity, pIntent, null);
        }
    }
}
