/*
 * Plays the saved account's stream URL in one view as soon as the screen opens, with the playlist
 * name as the title. The player is made in onCreate and released in onDestroy, so it lives exactly
 * as long as the activity. Back is handled by BackPressCallback 14.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.nemosofts.BaseActivity;

import app.callbacks.BackPressCallback;
import app.callbacks.SeriesInsetsAdapter;
import lantevik.streambox.R;
import utils.ThemeUtils;
import v4.PrefHelper;

/**
 * Home of a single stream account: plays the account's one stream. Back opens DialogActivity
 * (reload or sign out).
 */
public class SingleStreamActivity extends BaseActivity {

    public ExoPlayer player;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_single_stream;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(13));
        PrefHelper prefs = new PrefHelper(this, 25);
        ((TextView) findViewById(R.id.tv_title)).setText(prefs.getPlaylistName());

        // The saved URL is played as it is, unlike live channels, whose URL is built through
        // liveUrl.
        player = ExoPlayerActivity.play(this, findViewById(R.id.surface_view), prefs.getUrl(), null);

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 14));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME opens the theme menu and is consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.showMenu(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // Released before super.onDestroy so that the player's resources go with the screen.
        player.release();
        super.onDestroy();
    }
}
