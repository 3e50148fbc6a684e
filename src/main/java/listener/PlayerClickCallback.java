/*
 * Decoding choices only change activity.hardwareDecoding in memory. The hardware_decoding key is
 * written only when the save button (ActionClickCallback kind 3) reads that field.
 */
package listener;

import android.view.View;

import lantevik.streambox.activity.SettingPlayerActivity;

/**
 * Kind 0 closes the player settings; 1 picks hardware and 2 software decoding (saved by nav_save).
 */
public final class PlayerClickCallback implements View.OnClickListener {

    public final SettingPlayerActivity activity;
    public final int kind;

    public PlayerClickCallback(SettingPlayerActivity activity, int kind) {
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
                activity.hardwareDecoding = true;
                return;
            // Any kind other than 0 or 1 counts as software decoding.
            default:
                activity.hardwareDecoding = false;
        }
    }
}
