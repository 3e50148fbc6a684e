/*
 * Builds the landscape settings menu as a four-column grid. Which entries appear depends on the
 * source type reported by SourceManager, on whether the device is a TV box and on one stored flag.
 * The finished list goes both to SettingsAdapter and to the ItemSelectListener, so selection
 * handling sees the same entries in the same order. Because entries are skipped per source type,
 * positions differ between sources: a "stream" or "one_ui" source gets every entry, while
 * "playlist" lacks server, automation and main backup. onResume rebuilds the whole screen through
 * recreate when PlayerState asks for it.
 */
package lantevik.streambox.activity;

import handlers.ItemSelectListener;

import utils.ThemeUtils;

import listeners.ActivityClickListener;

import ui.ThemeHelper;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SeriesInsetsAdapter;

import java.util.ArrayList;

import adapter.SettingsAdapter;

import item.SettingItem;

import state.PlayerState;

import lantevik.streambox.R;

import v4.SourceManager;

/**
 * Main settings menu screen; lists the settings entries available for the
 * current source type.
 */
public class SettingActivity extends BaseActivity {

    public RecyclerView settingsRecycler;
    public SourceManager sourceManager;
    /**
     * Holds the result of DeviceUtils.isTvBox. It is read through Boolean.TRUE.equals, so a null
     * value counts as false.
     */
    public Boolean isTvBox;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SeriesInsetsAdapter(1));
        ThemeHelper.applyTheme(this);
        ThemeHelper.applyFont(this);
        ThemeHelper.applyColors(this);

        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        isTvBox = DeviceUtils.isTvBox(this);
        findViewById(R.id.btn_exit).setOnClickListener(new ActivityClickListener(this, 25));
        if (Boolean.TRUE.equals(isTvBox)) findViewById(R.id.btn_exit).setVisibility(View.GONE);

        sourceManager = new SourceManager(this, 25);
        settingsRecycler = findViewById(R.id.recyclerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanCount(4);
        settingsRecycler.setLayoutManager(gridLayoutManager);
        settingsRecycler.setNestedScrollingEnabled(false);

        // The order of the add calls below is the order shown on screen and the order
        // ItemSelectListener receives, so adding or removing an entry shifts the position of every
        // entry after it. For example, a "playlist" source on a TV box without the stored flag
        // gets 14 entries: account, password, general, appearance, live TV, movie, series, format,
        // features, clear, about, privacy, terms and logcat.
        ArrayList<SettingItem> menuList = new ArrayList<>();

        menuList.add(new SettingItem(getResources().getString(R.string.menu_account_info), R.drawable.ic_user));
        menuList.add(new SettingItem(getResources().getString(R.string.menu_password), R.drawable.ic_password));
        // The server entry appears only for "stream" and "one_ui" sources.
        if (sourceManager.getSourceType().equals("stream") || sourceManager.getSourceType().equals("one_ui")) {
            menuList.add(new SettingItem(getResources().getString(R.string.menu_server), R.drawable.ic_server));
        }
        // General is also offered to "playlist" sources, while "single_stream" gets neither server
        // nor general.
        if (sourceManager.getSourceType().equals("stream") || sourceManager.getSourceType().equals("one_ui")
                || sourceManager.getSourceType().equals("playlist")) {
            menuList.add(new SettingItem(getResources().getString(R.string.menu_general), R.drawable.ic_general));
        }
        menuList.add(new SettingItem(getResources().getString(R.string.menu_appearance), R.drawable.ic_theme));
        if (sourceManager.getSourceType().equals("stream") || sourceManager.getSourceType().equals("one_ui")) {
            menuList.add(new SettingItem(getResources().getString(R.string.menu_automation), R.drawable.ic_auto_update));
        }
        menuList.add(new SettingItem(getResources().getString(R.string.menu_live_tv), R.drawable.ic_live_tv));
        menuList.add(new SettingItem(getResources().getString(R.string.menu_movie), R.drawable.ic_movies));
        menuList.add(new SettingItem(getResources().getString(R.string.menu_series), R.drawable.ic_series));
        // The player entry is left out on TV boxes.
        if (!DeviceUtils.isTvBox(this)) {
            menuList.add(new SettingItem(getResources().getString(R.string.menu_player), R.drawable.ic_media));
        }
        menuList.add(new SettingItem(getResources().getString(R.string.menu_format), R.drawable.ic_format));
        menuList.add(new SettingItem(getResources().getString(R.string.menu_features), R.drawable.ic_general_setting));
        if (sourceManager.getSourceType().equals("stream") || sourceManager.getSourceType().equals("one_ui")) {
            menuList.add(new SettingItem(getResources().getString(R.string.menu_main_backup), R.drawable.ic_backup));
        }
        // The boolean returned for the "is_oven" key, with false as the default, decides whether
        // the app backup entry is added.
        boolean isOven = com.google.android.gms.internal.cast.a_2.z(
                (SharedPreferences) sourceManager.prefs, "is_oven", false, Boolean.TRUE);
        if (isOven) menuList.add(new SettingItem(getResources().getString(R.string.menu_app_backup), R.drawable.ic_app_backup));
        menuList.add(new SettingItem(getResources().getString(R.string.menu_clear), R.drawable.ic_clear));
        // About is hidden only for "single_stream" sources.
        if (!sourceManager.getSourceType().equals("single_stream")) {
            menuList.add(new SettingItem(getResources().getString(R.string.menu_about), R.drawable.ic_info));
        }
        menuList.add(new SettingItem(getResources().getString(R.string.menu_privacy), R.drawable.ic_policy));
        menuList.add(new SettingItem(getResources().getString(R.string.menu_terms), R.drawable.ic_term));
        menuList.add(new SettingItem(getResources().getString(R.string.menu_logcat), R.drawable.ic_logcat));

        // The same menuList instance goes to the adapter and to the selection listener, so a
        // position reported by the adapter indexes the same entry in the listener.
        SettingsAdapter menuAdapter = new SettingsAdapter(
                this,
                menuList,
                new ItemSelectListener(20, this, menuList)
        );
        settingsRecycler.setAdapter(menuAdapter);

        // On a TV box the grid takes focus at once, so the remote can move through entries without
        // touching the screen.
        if (Boolean.TRUE.equals(isTvBox)) {
            settingsRecycler.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and home opens the theme menu, both only on ACTION_DOWN. All
        // other keys go to the base class.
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
     * Recreates the screen when a recreate has been requested.
     */
    @Override
    public final void onResume() {
        // The flag is cleared before recreate, so the onResume of the rebuilt screen does not
        // recreate again. restored is set to true before the screen is rebuilt.
        if (Boolean.TRUE.equals(PlayerState.pendingRecreate)) {
            PlayerState.pendingRecreate = false;
            PlayerState.restored = true;
            recreate();
        }
        super.onResume();
    }

    public static final int DEFAULT_INDEX = 0;
}
