/*
 * Shows landscape automation settings: three checkboxes for automatic live TV, movie and series
 * updates, and a label with the update interval in hours. All values are read from the
 * SharedPreferences held by SourceManager. When a key is absent, the checkboxes default to checked
 * and the interval to 5. SettingAutomationClickListener handles the edit button with this
 * activity, and SettingsClickListener handles the save button, receiving the three checkboxes
 * directly.
 */
package lantevik.streambox.activity;

import utils.ThemeUtils;

import app.ui.SettingsClickListener;

import ui.ThemeHelper;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.utils.DeviceUtils;

import app.callbacks.SeriesInsetsAdapter;
import app.callbacks.SettingAutomationClickListener;

import lantevik.streambox.R;

import v4.SourceManager;

/**
 * Automation settings screen; toggles automatic updates for live TV, movies
 * and series and shows the update interval in hours.
 */
public class SettingAutomationActivity extends BaseActivity {

    public SourceManager sourceManager;
    public TextView hoursText;
    /**
     * Interval in hours as read from the "add_data" key. The label text is built from it in
     * onCreate.
     */
    public int updateHours = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_settings_automation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SeriesInsetsAdapter(2));
        ThemeHelper.applyTheme(this);
        ThemeHelper.applyFont(this);
        ThemeHelper.applyColors(this);

        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.btn_exit).setOnClickListener(new SettingAutomationClickListener(this, 0));
        boolean tvBox = DeviceUtils.isTvBox(this);
        if (tvBox) findViewById(R.id.btn_exit).setVisibility(View.GONE);

        sourceManager = new SourceManager(this, 25);
        hoursText = findViewById(R.id.ed_auto_label);
        CheckBox autoLiveTV = findViewById(R.id.check_auto_live_tv);
        // Each checkbox reflects its own key and is checked when the key has never been saved.
        autoLiveTV.setChecked(((SharedPreferences) sourceManager.prefs).getBoolean("auto_update_live", true));
        CheckBox autoMovie = findViewById(R.id.check_auto_movie);
        autoMovie.setChecked(((SharedPreferences) sourceManager.prefs).getBoolean("auto_update_movies", true));
        CheckBox autoSeries = findViewById(R.id.check_auto_series);
        autoSeries.setChecked(((SharedPreferences) sourceManager.prefs).getBoolean("auto_update_series", true));

        updateHours = ((SharedPreferences) sourceManager.prefs).getInt("add_data", 5); // Default 5 hours if no value is found

        findViewById(R.id.btn_edit).setOnClickListener(new SettingAutomationClickListener(this, 1));
        findViewById(R.id.btn_save).setOnClickListener(new SettingsClickListener(this, autoLiveTV, autoMovie, autoSeries, 1));

        // The label is the number followed by " Hours", so the default 5 gives "5 Hours". The
        // suffix does not come from string resources.
        String timeText = updateHours + " Hours";
        hoursText.setText(timeText);

        // On a TV box the exit button is hidden, so focus starts on the live TV checkbox.
        if (tvBox) {
            findViewById(R.id.check_auto_live_tv).requestFocus();
        }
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
