/*
 * Clears the stored choices of the settings screens once the user agrees. show opens the confirm
 * dialog with this object as its listener and writes the message into the dialog's title.
 * onYesClicked removes every key in KEYS in one batch, then recreates the screen so that it reads
 * the defaults again.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;

import lantevik.streambox.R;
import lantevik.streambox.activity.SettingActivity;
import v4.PrefHelper;

/**
 * The reset of all settings: asks first, then drops every key the settings screens write and
 * rebuilds the screen. The account and the parental password stay.
 */
public final class ResetSettingsListener implements ConfirmListener {

    /**
     * Only the keys listed here are removed, so a new settings key has to be added here or a reset
     * keeps it.
     */
    static final String[] KEYS = {"auto_update_live", "auto_update_movies", "auto_update_series", "add_data", "live_format",
            "is_autoplay_epg", "auto_select", "splash_audio", "movie_limit", "live_limit", "is_screen", "screen_data",
            "hardware_decoding", "is_24_hour", "ui_card_title", "ui_download", "ui_cast", "ui_favorite", "ui_recent",
            "ui_player_subtitle", "ui_player_vr", "switch_snow_fall", "ui_size", "theme_mode", "theme_page"};

    public final SettingActivity activity;

    public ResetSettingsListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void show(String message) {
        AppDialogs.showConfirmDialog(activity, this);
        // The TV box layout and the phone layout give the title different ids, so the lookup picks
        // the one that matches the dialog just shown.
        TextView text = AppDialogs.mDialog.findViewById(DeviceUtils.isTvBox(activity) ? R.id.txt_title_app_tv_d : R.id.txt_title_app_d);
        text.setText(message);
    }

    @Override
    public void onYesClicked() {
        SharedPreferences.Editor editor = new PrefHelper(activity, 25).editor;
        for (String key : KEYS) {
            editor.remove(key);
        }
        editor.apply();
        activity.recreate();
    }
}
