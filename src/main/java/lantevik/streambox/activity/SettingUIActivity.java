/*
 * Shows the interface settings page. It has checkboxes for favorites, recents, card titles, cast,
 * downloads and snow fall, player subtitle and VR options, a stored-size counter with a clear
 * button, and a theme page picker. onCreate fills each checkbox from PreferenceManager or its
 * SharedPreferences, then hides controls based on the download flag, the source type and the
 * stored theme number. Save passes all eight checkboxes to UiSaveCallback, while back, clear and
 * the four theme page views go to UiClickCallback with indices 0 to 5. applyTheme stores a new
 * mode and page and recreates the activity, so onCreate redraws everything.
 */
package lantevik.streambox.activity;

import utils.ThemeUtils;

import androidx.core.view.ViewCompat;

import helper.ActivityHelper;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.theme.ColorUtils;
import androidx.nemosofts.theme.ThemeEngine;
import androidx.nemosofts.utils.DeviceUtils;

import app.callbacks.SeriesInsetsAdapter;
import listener.UiClickCallback;
import listener.UiSaveCallback;

import state.PlayerState;

import lantevik.streambox.R;

import v4.PreferenceManager;

public class SettingUIActivity extends BaseActivity {

    public PreferenceManager preferenceManager;

    /**
     * Kept as fields so the stored size and the four theme page tabs stay reachable after
     * onCreate; the checkboxes are locals passed to UiSaveCallback.
     */
    public TextView storedSizeText, themePageOneView, themePageTwoView, themePageThreeView, themePageFourView;
    public ThemeEngine themeEngine;

    /**
     * Holds the number shown in storedSizeText; onCreate sets it from getStoredSize.
     */
    public int storedSize = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(9));
        ActivityHelper.configureWindow(this);
        ActivityHelper.configureDisplay(this);
        ActivityHelper.configureSystemUi(this);

        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        // Created early; the theme page switch at the end of onCreate reads it, and applyTheme
        // writes to it.
        themeEngine = new ThemeEngine(this);

        findViewById(R.id.lyt_back).setOnClickListener(new UiClickCallback(this, 0));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.lyt_back).setVisibility(View.GONE);
        }

        preferenceManager = new PreferenceManager(this, 25);
        // One cast serves all the raw reads below, while the favorite, recent, download and source
        // checks go through PreferenceManager methods.
        SharedPreferences preferences = (SharedPreferences) preferenceManager.prefs;

        CheckBox favCb = findViewById(R.id.cb_fav);
        CheckBox recentCb = findViewById(R.id.cb_recent);
        favCb.setChecked(preferenceManager.isFavoriteEnabled());
        recentCb.setChecked(preferenceManager.isRecentEnabled());

        CheckBox cardTitleCb = findViewById(R.id.cb_card_title);
        // Each raw flag defaults to true, so an unset key shows its checkbox checked.
        cardTitleCb.setChecked(preferences.getBoolean("ui_card_title", true));

        CheckBox castCb = findViewById(R.id.cb_cast);
        castCb.setChecked(preferences.getBoolean("ui_cast", true));

        CheckBox downloadCb = findViewById(R.id.cb_download);
        downloadCb.setChecked(preferences.getBoolean("ui_download", true));
        // Hidden when downloads are disabled, but still given to UiSaveCallback along with its
        // stored state.
        if (!preferenceManager.isDownloadEnabled()) {
            downloadCb.setVisibility(View.GONE);
        }

        // The stored theme number, 0 when unset, controls both the snow fall checkbox and the
        // theme card below.
        int theme = preferences.getInt("is_theme", 0);

        CheckBox snowFallCb = findViewById(R.id.cb_snow_fall);
        snowFallCb.setChecked(preferences.getBoolean("switch_snow_fall", true));
        // Only theme 6 shows snow fall; every other number, including the default 0, hides it.
        if (theme == 6){
            snowFallCb.setVisibility(View.VISIBLE);
        }else {
            snowFallCb.setVisibility(View.GONE);
        }

        CheckBox subtitleCb = findViewById(R.id.cb_player_subtitle);
        CheckBox vrCb = findViewById(R.id.cb_player_vr);
        subtitleCb.setChecked(preferences.getBoolean("ui_player_subtitle", true));
        vrCb.setChecked(preferences.getBoolean("ui_player_vr", true));

        storedSizeText = findViewById(R.id.text_ui_size);
        storedSize = preferenceManager.getStoredSize();
        storedSizeText.setText(String.valueOf(storedSize));
        // The clear button is wired here even though the source type checks below may hide it.
        findViewById(R.id.nav_clear).setOnClickListener(new UiClickCallback(this, 1));

        findViewById(R.id.nav_save).setOnClickListener(new UiSaveCallback(this, cardTitleCb, downloadCb, castCb, favCb, recentCb, subtitleCb, vrCb, snowFallCb));

        // "playlist" hides recent, cast, download and clear, and "single_stream" also hides the
        // card title; any other type keeps them. These hides run after the download-flag check, so
        // they can only hide more.
        if (preferenceManager.getSourceType().equals("playlist")) {
            recentCb.setVisibility(View.GONE);
            castCb.setVisibility(View.GONE);
            downloadCb.setVisibility(View.GONE);
            findViewById(R.id.nav_clear).setVisibility(View.GONE);
        } else if (preferenceManager.getSourceType().equals("single_stream")) {
            recentCb.setVisibility(View.GONE);
            castCb.setVisibility(View.GONE);
            downloadCb.setVisibility(View.GONE);
            cardTitleCb.setVisibility(View.GONE);
            findViewById(R.id.nav_clear).setVisibility(View.GONE);
        }

        // Themes 1, 4, 5, 6 and 7 show the theme page card and focus it. Otherwise the card is
        // hidden and focus starts on the card title checkbox, so the default theme 0 hides it.
        if (theme == 1 || theme == 4 || theme == 5 || theme == 6  || theme == 7) {
            findViewById(R.id.card_theme).setVisibility(View.VISIBLE);
            findViewById(R.id.card_theme).requestFocus();
        } else {
            findViewById(R.id.card_theme).setVisibility(View.GONE);
            findViewById(R.id.cb_card_title).requestFocus();
        }

        themePageOneView = findViewById(R.id.theme_p1);
        themePageTwoView = findViewById(R.id.theme_p2);
        themePageThreeView = findViewById(R.id.theme_p3);
        themePageFourView = findViewById(R.id.theme_p4);

        themePageOneView.setOnClickListener(new UiClickCallback(this, 2));
        themePageTwoView.setOnClickListener(new UiClickCallback(this, 3));
        themePageThreeView.setOnClickListener(new UiClickCallback(this, 4));
        themePageFourView.setOnClickListener(new UiClickCallback(this, 5));

        // Page numbers do not follow tab order: 0 selects the first tab, 2 the second, 3 the third
        // and 1 the fourth. The selected tab gets bg_theme_select and white text, the others
        // bg_theme and the title color. A page outside 0 to 3 leaves the layout's own styling.
        switch (themeEngine.getThemePage()) {
            case 0:
                themePageOneView.setBackgroundResource(R.drawable.bg_theme_select);
                themePageTwoView.setBackgroundResource(R.drawable.bg_theme);
                themePageThreeView.setBackgroundResource(R.drawable.bg_theme);
                themePageFourView.setBackgroundResource(R.drawable.bg_theme);
                themePageOneView.setTextColor(ColorUtils.colorWhite(this));
                themePageTwoView.setTextColor(ColorUtils.colorTitle(this));
                themePageThreeView.setTextColor(ColorUtils.colorTitle(this));
                themePageFourView.setTextColor(ColorUtils.colorTitle(this));
                break;
            case 1:
                themePageOneView.setBackgroundResource(R.drawable.bg_theme);
                themePageTwoView.setBackgroundResource(R.drawable.bg_theme);
                themePageThreeView.setBackgroundResource(R.drawable.bg_theme);
                themePageFourView.setBackgroundResource(R.drawable.bg_theme_select);
                themePageOneView.setTextColor(ColorUtils.colorTitle(this));
                themePageTwoView.setTextColor(ColorUtils.colorTitle(this));
                themePageThreeView.setTextColor(ColorUtils.colorTitle(this));
                themePageFourView.setTextColor(ColorUtils.colorWhite(this));
                break;
            case 2:
                themePageOneView.setBackgroundResource(R.drawable.bg_theme);
                themePageTwoView.setBackgroundResource(R.drawable.bg_theme_select);
                themePageThreeView.setBackgroundResource(R.drawable.bg_theme);
                themePageFourView.setBackgroundResource(R.drawable.bg_theme);
                themePageOneView.setTextColor(ColorUtils.colorTitle(this));
                themePageTwoView.setTextColor(ColorUtils.colorWhite(this));
                themePageThreeView.setTextColor(ColorUtils.colorTitle(this));
                themePageFourView.setTextColor(ColorUtils.colorTitle(this));
                break;
            case 3:
                themePageOneView.setBackgroundResource(R.drawable.bg_theme);
                themePageTwoView.setBackgroundResource(R.drawable.bg_theme);
                themePageThreeView.setBackgroundResource(R.drawable.bg_theme_select);
                themePageFourView.setBackgroundResource(R.drawable.bg_theme);
                themePageOneView.setTextColor(ColorUtils.colorTitle(this));
                themePageTwoView.setTextColor(ColorUtils.colorTitle(this));
                themePageThreeView.setTextColor(ColorUtils.colorWhite(this));
                themePageFourView.setTextColor(ColorUtils.colorTitle(this));
                break;
        }
    }

    /**
     * Mode and page are set and PlayerState.pendingRecreate raised before recreate() rebuilds the
     * activity; SettingActivity.onResume reads the same flag.
     */
    public final void applyTheme(Boolean isTheme, int theme) {
        themeEngine.setThemeMode(isTheme);
        themeEngine.setThemePage(theme);
        PlayerState.pendingRecreate = Boolean.TRUE;
        recreate();
    }
}
