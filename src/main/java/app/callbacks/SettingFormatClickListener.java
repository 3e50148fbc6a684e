/*
 * Click listener for SettingFormatActivity. Kind 0 closes the screen; kinds 1, 2 and any other
 * kind set liveFormat to 0, 1 and 2 respectively.
 */
package app.callbacks;

import android.view.View;

import lantevik.streambox.activity.SettingFormatActivity;

public final class SettingFormatClickListener implements View.OnClickListener {
    private final int kind;
    private final SettingFormatActivity activity;

    public SettingFormatClickListener(SettingFormatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingFormatActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Only the field changes here; this listener writes no preference and refreshes no
                // view.
                activity.liveFormat = 0;
                return;
            case 2:
                activity.liveFormat = 1;
                return;
            default:
                activity.liveFormat = 2;
        }
    }
}
