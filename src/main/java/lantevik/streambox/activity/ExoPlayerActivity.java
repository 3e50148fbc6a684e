/*
 * Plays one video full screen with ExoPlayer and restarts it after errors. onCreate takes the
 * title and URL either from the episode at PlayerState.position or from the intent extras, wires
 * the reload button, and calls reloadPlayer. reloadPlayer releases any old player and builds a new
 * one through the static play. onPlayerError schedules ActionRunnable 10 three seconds later on
 * the main thread, and play is also used by ExoPlayerLiveActivity.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ActionRunnable;

import java.net.CookieHandler;
import java.net.CookieManager;

import callbacks.ActivityHolder;
import item.EpisodeItem;
import lantevik.streambox.R;
import state.PlayerState;

/**
 * Plays a movie or a local video (player_type "movie" or "local" with video_name and video_url)
 * or the chosen episode of PlayerState (player_type "episodes"). After a playback error, and on
 * the reload button, ActionRunnable 10 plays it again.
 */
public class ExoPlayerActivity extends BaseActivity implements Player.Listener {

    /**
     * Shared by every instance. As the default CookieHandler it lets cookies that a stream's
     * server sets be sent back on later HTTP requests in the same process.
     */
    public static CookieManager cookieManager = new CookieManager();

    public ExoPlayer player;
    public SurfaceView surfaceView;
    public String videoUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exo_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids reinstalling the same manager each time the screen opens;
        // ExoPlayerLiveActivity makes the same check with its own manager.
        if (CookieHandler.getDefault() != cookieManager) CookieHandler.setDefault(cookieManager);
        surfaceView = findViewById(R.id.player_view);
        String name;
        if ("episodes".equals(getIntent().getStringExtra("player_type"))) {
            EpisodeItem episode = (EpisodeItem) PlayerState.episodes.get(PlayerState.position);
            name = episode.title;
            videoUrl = episode.url;
        } else {
            name = getIntent().getStringExtra("video_name");
            videoUrl = getIntent().getStringExtra("video_url");
        }
        ((TextView) findViewById(R.id.tv_player_title)).setText(name);
        findViewById(R.id.btn_reload).setOnClickListener(v -> new ActionRunnable(new ActivityHolder(this), 10).run());
        reloadPlayer();
    }

    public void reloadPlayer() {
        // Releasing first frees the decoder and the surface held by the old player before the new
        // one takes the surface.
        if (player != null) player.release();
        player = play(this, surfaceView, videoUrl, this);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // A fresh main-looper Handler delays the retry by 3000 ms, so a failing stream is retried
        // every three seconds rather than at once.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(new ActivityHolder(this), 10), 3000);
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * A started player of url on the surface (none for radio), telling the listener of errors.
     */
    public static ExoPlayer play(Context context, SurfaceView surface, String url, Player.Listener listener) {
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        if (surface != null) player.setVideoSurfaceView(surface);
        if (listener != null) player.addListener(listener);
        player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context)).createMediaSource(MediaItem.fromUri(url)));
        player.prepare();
        player.play();
        return player;
    }
}
