/*
 * Shows a landscape screen for choosing the live stream format from three radio buttons. The saved
 * "live_format" integer picks the checked button: 1 selects MPEG-TS, 2 selects RTMP, and 0 or any
 * other value selects HLS. Each button gets its own SettingFormatClickListener, and the save
 * button gets a FormatSaveListener holding this activity and the SourceManager.
 */
package lantevik.streambox.activity;

import utils.ThemeUtils;

import ui.ThemeHelper;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.utils.DeviceUtils;

import callbacks.FormatSaveListener;
import app.callbacks.SeriesInsetsAdapter;
import app.callbacks.SettingFormatClickListener;

import lantevik.streambox.R;

import v4.SourceManager;

/**
 * Live format settings screen; shows the saved live format in a radio group
 * and saves the choice via {@link FormatSaveListener}.
 */
public class SettingFormatActivity extends BaseActivity {

    /**
     * Format code read from preferences in onCreate: 1 for MPEG-TS, 2 for RTMP, anything else for
     * HLS.
     */
    public int liveFormat = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_settings_format;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SeriesInsetsAdapter(4));
        ThemeHelper.applyTheme(this);
        ThemeHelper.applyFont(this);
        ThemeHelper.applyColors(this);

        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.btn_exit).setOnClickListener(new SettingFormatClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.btn_exit).setVisibility(View.GONE);

        // A local SourceManager is enough here, because the only later user is the save listener,
        // which receives it directly.
        SourceManager sourceManager = new SourceManager(this, 25);
        RadioGroup radioGroup = findViewById(R.id.radio_group);

        // A stored value of 7, for example, leaves HLS checked, since only 1 and 2 have their own
        // branch.
        liveFormat = ((SharedPreferences) sourceManager.prefs).getInt("live_format", 0);
        if (liveFormat == 1) {
            radioGroup.check(R.id.radio_mpeg_ts);
        } else if (liveFormat == 2) {
            radioGroup.check(R.id.radio_rtmp);
        } else {
            radioGroup.check(R.id.radio_hls);
        }

        // Listener indices 1, 2 and 3 are attached to HLS, MPEG-TS and RTMP in that order.
        findViewById(R.id.radio_hls).setOnClickListener(new SettingFormatClickListener(this, 1));
        findViewById(R.id.radio_mpeg_ts).setOnClickListener(new SettingFormatClickListener(this, 2));
        findViewById(R.id.radio_rtmp).setOnClickListener(new SettingFormatClickListener(this, 3));

        findViewById(R.id.btn_save).setOnClickListener(new FormatSaveListener(1, this, sourceManager));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and home opens the theme menu, both only on ACTION_DOWN. Other keys go to
        // the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                ThemeUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final int DEFAULT_INDEX = 0;
}
