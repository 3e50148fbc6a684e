/*
 * Clicks only change activity.isTwentyFourHour in memory. The is_24_hour key is written only when
 * the save button (ActionClickCallback kind 4) reads that field.
 */
package listener;

import android.view.View;

import lantevik.streambox.activity.SettingTimeFormatActivity;

/**
 * Kind 0 closes the time format screen; 1 (btn_radio_hw) picks 12-hour and 2 (btn_radio_sw)
 * 24-hour time (saved by nav_save).
 */
public final class TimeFormatClickCallback implements View.OnClickListener {

    public final SettingTimeFormatActivity activity;
    public final int kind;

    public TimeFormatClickCallback(SettingTimeFormatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Kind 1 means 12-hour time, so the flag is cleared.
                activity.isTwentyFourHour = false;
                return;
            // Kind 2, and any other value, selects 24-hour time.
            default:
                activity.isTwentyFourHour = true;
        }
    }
}
