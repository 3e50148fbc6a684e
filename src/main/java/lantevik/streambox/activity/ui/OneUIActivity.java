/*
 * Wires each home entry to the screen it starts by pairing two parallel arrays in a loop. Log out
 * and the Back and Home keys open dialogs or a menu instead of acting at once.
 */
package lantevik.streambox.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;

import app.callbacks.SeriesInsetsAdapter;
import app.dialog.AppDialogs;
import lantevik.streambox.R;
import lantevik.streambox.activity.DialogActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.UsersListActivity;
import utils.ThemeUtils;

/**
 * The home after a panel sign-in: one entry per screen, and log out.
 */
public class OneUIActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_one_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(22));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // entries and screens are parallel: entries[i] starts screens[i]. An entry added to one
        // array must go in the other at the same index. If screens is shorter, the loop throws; if
        // it is longer, the extra screens are never wired.
        int[] entries = {R.id.home_live, R.id.home_movies, R.id.home_series, R.id.home_multi_screen, R.id.home_radio,
                R.id.home_downloads, R.id.home_local_storage, R.id.home_vpn, R.id.home_users, R.id.home_settings};
        Class<?>[] screens = {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class, MultipleScreenActivity.class, RadioActivity.class,
                DownloadActivity.class, LocalStorageActivity.class, OpenVPNActivity.class, UsersListActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each Intent is built once here and captured by its listener, so every tap on that
            // entry reuses the same Intent.
            Intent intent = new Intent(this, screens[i]);
            findViewById(entries[i]).setOnClickListener(v -> startActivity(intent));
        }
        // The logout button only opens a confirmation dialog; DialogActivity.proceed runs only
        // from that dialog's confirm action.
        findViewById(R.id.home_logout).setOnClickListener(v -> AppDialogs.showLogoutDialog(this, () -> DialogActivity.proceed(this)));
    }

    /**
     * Back and Home are acted on only for key-down events, and returning true consumes them. Back
     * therefore never takes the default finish path, and all other keys go to the base class.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AppDialogs.showExitDialog(this);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                ThemeUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
