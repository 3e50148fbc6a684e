/*
 * Unlike the other settings controls, each step here is written to the screen_data preference at
 * once instead of waiting for a save button.
 */
package listener;

import android.view.View;

import lantevik.streambox.activity.SettingMultiScreenActivity;

/**
 * Kind 0 closes the multi-screen settings; kind 1 steps "screen_data" down through 5..1 (1 wraps
 * to 5) and shows its preview.
 */
public final class ScreenClickCallback implements View.OnClickListener {

    public final SettingMultiScreenActivity activity;
    public final int kind;

    public ScreenClickCallback(SettingMultiScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        int screenData = activity.preferenceManager.prefs.getInt("screen_data", 5);
        // For example, 4 becomes 3 and 1 wraps to 5. A stored 0 or 7 also resets to 5, so the
        // saved value always lands in 1 to 5.
        int next = screenData <= 1 || screenData > 5 ? 5 : screenData - 1;
        activity.preferenceManager.editor.putInt("screen_data", next).apply();
        // Refreshes the preview after the new value has been put.
        activity.updateScreenImage();
    }
}
