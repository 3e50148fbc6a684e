/*
 * Lists radio stations in a three-column grid and plays one at a time on an ExoPlayer given no
 * view. onCreate installs a shared cookie manager as the process default, caches the views and
 * runs ActionRunnable 25 at once, on the main thread. play swaps the old player for one on the
 * chosen station's live URL and shows the station name, and onDestroy releases the last player.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ActionRunnable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;

import app.callbacks.WindowInsetsPadder;
import items.StreamItem;
import lantevik.streambox.R;
import utils.ThemeUtils;
import v4.PrefHelper;

/**
 * Radio: the panel's stations (loaded by RadioCallback through ActionRunnable 25); a pick plays
 * the station here.
 */
public class RadioActivity extends BaseActivity {

    /**
     * Static, so a single cookie store lasts for the whole process and is shared by every instance
     * of this screen.
     */
    public static CookieManager cookieManager = new CookieManager();

    public PrefHelper spHelper;
    public ArrayList<StreamItem> stations = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyText, nowPlaying;
    public ExoPlayer player;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_radio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(0));
        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        // Installed only when it is not already the default, so reopening the screen leaves the
        // handler in place. CookieHandler's default applies to java.net connections across the
        // process.
        if (CookieHandler.getDefault() != cookieManager) CookieHandler.setDefault(cookieManager);
        spHelper = new PrefHelper(this, 25);
        recyclerView = findViewById(R.id.rv_radio);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        progressBar = findViewById(R.id.pb_radio);
        emptyText = findViewById(R.id.tv_empty);
        nowPlaying = findViewById(R.id.tv_now_playing);
        new ActionRunnable(this, 25).run();
    }

    /**
     * position must be a valid index into stations. The old player is released before the new one
     * is made, so two stations never play together.
     */
    public void play(int position) {
        StreamItem station = stations.get(position);
        if (player != null) player.release();
        // The URL is built the same way as for the multi-screen tiles, with the same last argument
        // 1.
        player = ExoPlayerActivity.play(this, null, ExoPlayerLiveActivity.liveUrl(spHelper, station.id, 1), null);
        nowPlaying.setText(station.name);
    }

    @Override
    public void onDestroy() {
        // player is null when no station was picked, hence the check.
        if (player != null) player.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME opens the theme menu and is consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.showMenu(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
