/*
 * Shows landscape general settings: checkboxes for EPG autoplay, the SettingHolder option and
 * splash audio, a text field filled from SourceManager.getUrl, and labels for the movie and live
 * TV limits. Values come from SharedPreferences and from SettingHolder.isEnabled; when keys are
 * absent, EPG autoplay is off, splash audio is on and both limits are 20. Rows are hidden
 * according to the source type. GeneralClickListener instances handle the exit button and the two
 * limit rows, and GeneralSaveListener receives the text field and the three checkboxes.
 */
package lantevik.streambox.activity;

import utils.ThemeUtils;

import ui.ThemeHelper;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.utils.DeviceUtils;

import callbacks.GeneralClickListener;
import callbacks.GeneralSaveListener;
import app.callbacks.SeriesInsetsAdapter;
import callbacks.SettingHolder;

import lantevik.streambox.R;

import v4.SourceManager;

/**
 * General settings screen; toggles for EPG autoplay, the option held by
 * {@link SettingHolder} and splash audio, plus the movie and live list limits.
 *
 * <p>Preferences are read via {@link SourceManager}.</p>
 */
public class SettingGeneralActivity extends BaseActivity {

    public SourceManager sourceManager;
    public SettingHolder settingHolder;
    public TextView movieLimitView, liveLimitView;
    /**
     * Limits read in onCreate, defaulting to 20. updateLimitLabels writes them into movieLimitView
     * and liveLimitView.
     */
    public int movieLimit = 0, liveLimit = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_settings_general;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SeriesInsetsAdapter(5));
        ThemeHelper.applyTheme(this);
        ThemeHelper.applyFont(this);
        ThemeHelper.applyColors(this);

        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.btn_exit).setOnClickListener(new GeneralClickListener(this, 0));
        boolean tvBox = DeviceUtils.isTvBox(this);
        if (tvBox) findViewById(R.id.btn_exit).setVisibility(View.GONE);

        sourceManager = new SourceManager(this, 25);
        settingHolder = new SettingHolder(this, 17);

        movieLimitView = findViewById(R.id.ed_movies);
        liveLimitView = findViewById(R.id.ed_live_tv);
        CheckBox autoPlayEpg = findViewById(R.id.check_auto_epg);
        autoPlayEpg.setChecked(((SharedPreferences) sourceManager.prefs).getBoolean("is_autoplay_epg", false));
        CheckBox autoPlayList = findViewById(R.id.check_auto_select);
        autoPlayList.setChecked(settingHolder.isEnabled());
        CheckBox splashAudioBox = findViewById(R.id.check_splash_audio);
        splashAudioBox.setChecked(((SharedPreferences) sourceManager.prefs).getBoolean("splash_audio", true));
        EditText expirePinText = findViewById(R.id.ed_pin);
        // The ed_pin field starts with whatever getUrl returns.
        expirePinText.setText(sourceManager.getUrl());

        movieLimit = ((SharedPreferences) sourceManager.prefs).getInt("movie_limit", 20);
        liveLimit = ((SharedPreferences) sourceManager.prefs).getInt("live_limit", 20);
        // The labels are filled only after both limits are read, so they never show the initial 0.
        updateLimitLabels();

        // "playlist" hides both limit rows and EPG autoplay, and "single_stream" also hides the
        // auto-select box. Every other source type shows all rows.
        if (sourceManager.getSourceType().equals("playlist")) {
            findViewById(R.id.layoutMovies).setVisibility(View.GONE);
            findViewById(R.id.layoutTV).setVisibility(View.GONE);
            autoPlayEpg.setVisibility(View.GONE);
        } else if (sourceManager.getSourceType().equals("single_stream")) {
            findViewById(R.id.layoutMovies).setVisibility(View.GONE);
            findViewById(R.id.layoutTV).setVisibility(View.GONE);
            autoPlayEpg.setVisibility(View.GONE);
            autoPlayList.setVisibility(View.GONE);
        }

        // Listeners are attached even to rows hidden above. A GONE view receives no clicks, so
        // hidden rows stay inert.
        findViewById(R.id.layoutMovies).setOnClickListener(new GeneralClickListener(this, 1));
        findViewById(R.id.layoutTV).setOnClickListener(new GeneralClickListener(this, 2));
        findViewById(R.id.btn_save).setOnClickListener(new GeneralSaveListener(this, expirePinText, autoPlayEpg, autoPlayList, splashAudioBox));

        // On a TV box focus starts on the EPG checkbox. For "playlist" and "single_stream" that
        // box is hidden and cannot take focus.
        if (tvBox) {
            findViewById(R.id.check_auto_epg).requestFocus();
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

    /**
     * Reflects the current {@link #movieLimit}/{@link #liveLimit} values in
     * their label views.
     */
    public final void updateLimitLabels() {
        // A movieLimit of 20, for example, is shown as "20".
        movieLimitView.setText(String.valueOf(movieLimit));
        liveLimitView.setText(String.valueOf(liveLimit));
    }

    public static final int DEFAULT_INDEX = 0;
}
