/*
 * Saves the general settings screen. On a click it hides the save button and shows the spinner,
 * then writes the three checkbox states and the activity's movie and live limits through the
 * source manager's editor in one apply. Half a second later it posts ActionRunnable branch 29 on
 * the main thread. The limits are read from the activity when the button is clicked, not when the
 * listener is built, so changes made in between are still saved.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.nemosofts.material.ActionRunnable;

import lantevik.streambox.R;
import lantevik.streambox.activity.SettingGeneralActivity;

/**
 * The general screen's save button: writes the three boxes and both limits.
 */
public final class GeneralSaveListener implements View.OnClickListener {

    public final SettingGeneralActivity activity;
    public final CheckBox autoPlayEpg, autoSelect, splashAudio;

    public GeneralSaveListener(SettingGeneralActivity activity, EditText urlText, CheckBox autoPlayEpg, CheckBox autoSelect, CheckBox splashAudio) {
        this.activity = activity;
        this.autoPlayEpg = autoPlayEpg;
        this.autoSelect = autoSelect;
        this.splashAudio = splashAudio;
    }

    @Override
    public void onClick(View v) {
        // The button is hidden first, so it cannot be tapped again while this save is pending.
        activity.findViewById(R.id.tv_setting_ui_btn).setVisibility(View.GONE);
        activity.findViewById(R.id.pb_setting_ui).setVisibility(View.VISIBLE);
        activity.sourceManager.editor
                .putBoolean("is_autoplay_epg", autoPlayEpg.isChecked())
                .putBoolean("auto_select", autoSelect.isChecked())
                .putBoolean("splash_audio", splashAudio.isChecked())
                .putInt("movie_limit", activity.movieLimit)
                .putInt("live_limit", activity.liveLimit)
                .apply();
        // Any branch number past 28 is ActionRunnable's general-screen branch.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activity, 29), 500L);
    }
}
