/*
 * Saves the live stream format picked on the format screen. A click hides the save button, shows
 * the progress bar and writes activity.liveFormat through the SourceManager's editor. Half a
 * second later it posts ActionRunnable 28 on the main looper.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.nemosofts.material.ActionRunnable;

import lantevik.streambox.R;
import lantevik.streambox.activity.SettingFormatActivity;
import v4.SourceManager;

/**
 * The live format screen's save button; writes the chosen format under "live_format".
 */
public final class FormatSaveListener implements View.OnClickListener {

    public final SettingFormatActivity activity;
    public final SourceManager sourceManager;

    public FormatSaveListener(int kind, SettingFormatActivity activity, SourceManager sourceManager) {
        this.activity = activity;
        this.sourceManager = sourceManager;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.tv_setting_ui_btn).setVisibility(View.GONE);
        activity.findViewById(R.id.pb_setting_ui).setVisibility(View.VISIBLE);
        // apply writes in the background, so the delayed step does not wait for the write to
        // finish.
        sourceManager.editor.putInt("live_format", activity.liveFormat).apply();
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activity, 28), 500L);
    }
}
