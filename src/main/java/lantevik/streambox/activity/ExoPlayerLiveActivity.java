/*
 * Plays one live channel and shows the programme on now. onCreate reads stream_id and starts
 * playback through reloadPlayer, which releases any old player and passes the address from liveUrl
 * to ExoPlayerActivity.play. It then requests get_short_epg with limit=1 for TaggedCallback tag
 * 23. liveUrl builds the address from the stored server URL, user name and password.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ActionRunnable;

import java.net.CookieHandler;
import java.net.CookieManager;

import app.profile.TaggedCallback;
import callbacks.ActivityHolder;
import lantevik.streambox.R;
import loaders.DataLoader;
import v4.PrefHelper;

/**
 * Plays a live channel (stream_id, stream_name) in the stored live format and shows the
 * programme on now in the EPG line, hidden when the channel has none. The reload button replays
 * it (ActionRunnable 11), as does ActionRunnable 12 a few seconds after a playback error.
 */
public class ExoPlayerLiveActivity extends BaseActivity implements Player.Listener {

    public static CookieManager cookieManager = new CookieManager();

    public PrefHelper spHelper;
    public View epgLayout;
    public TextView epgTitle, epgTime;
    public ExoPlayer player;
    public SurfaceView surfaceView;
    public String streamId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exo_player_live;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CookieHandler.getDefault() != cookieManager) CookieHandler.setDefault(cookieManager);
        spHelper = new PrefHelper(this, 25);
        surfaceView = findViewById(R.id.player_view);
        epgLayout = findViewById(R.id.ll_epg);
        epgTitle = findViewById(R.id.tv_epg_title);
        epgTime = findViewById(R.id.tv_epg_time);
        streamId = getIntent().getStringExtra("stream_id");
        ((TextView) findViewById(R.id.tv_player_title)).setText(getIntent().getStringExtra("stream_name"));
        findViewById(R.id.btn_reload).setOnClickListener(v -> new ActionRunnable(this, 11).run());
        reloadPlayer();
        new DataLoader(this, "action=get_short_epg&stream_id=" + streamId + "&limit=1", new TaggedCallback(this, 23)).execute();
    }

    /**
     * A live channel's URL in a live_format: 0 HLS, 1 MPEG-TS, 2 RTMP.
     */
    public static String liveUrl(PrefHelper prefs, String id, int format) {
        String path = "/live/" + prefs.getUserName() + "/" + prefs.getUserPassword() + "/" + id;
        switch (format) {
            case 1:
                return prefs.getUrl() + path + ".ts";
            case 2:
                // Only a leading http or https scheme is swapped for rtmp; the ^ anchor leaves
                // later matches in the URL untouched.
                return prefs.getUrl().replaceFirst("^https?", "rtmp") + path;
            // Any format other than 1 or 2, including unknown values, falls back to HLS.
            default:
                return prefs.getUrl() + path + ".m3u8";
        }
    }

    public void reloadPlayer() {
        if (player != null) player.release();
        // live_format is read on every reload, so a changed format takes effect at the next
        // reload, and 0 (HLS) is used when none is stored.
        player = ExoPlayerActivity.play(this, surfaceView, liveUrl(spHelper, streamId, spHelper.prefs.getInt("live_format", 0)), this);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(new ActivityHolder(this), 12), 3000);
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
