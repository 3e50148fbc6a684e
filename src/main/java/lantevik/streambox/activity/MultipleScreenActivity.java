/*
 * Plays up to four live channels at once, one ExoPlayer per tile. Each tile's player, views,
 * counter and source sit in numbered fields that share one index from 0 to 3. onCreate hides tiles
 * to match the saved layout, caches the per-tile views, and wires tile clicks to pickChannel and
 * the play/pause buttons to togglePlay. A pick goes from pickChannel through the list dialog to
 * playChannel, which builds the live URL, labels the tile's controller and calls that tile's
 * playScreen method. That method stores the URL and swaps in a new player through play, and
 * onDestroy releases whatever players exist.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.nemosofts.BaseActivity;

import java.util.ArrayList;

import app.callbacks.ActivityTask;
import app.callbacks.PlayerEventListener;
import app.callbacks.WindowInsetsPadder;
import app.dialog.AppDialogs;
import app.item.OptionItem;
import items.StreamItem;
import lantevik.streambox.R;
import utils.ThemeUtils;
import v4.PrefHelper;

/**
 * Up to four tiles, each playing a live channel the user picks, with its own player; the tiles
 * shown follow the multi-screen settings (is_screen off: one tile; screen_data 1: two side by side,
 * 2: two stacked, 3: one over two, 4: two over one, 5: four). PlayerEventListener drives each
 * tile's views and retries. A tile's controller is the text that asks for a pick and then names
 * the channel.
 */
public class MultipleScreenActivity extends BaseActivity {

    /**
     * Both arrays are indexed by tile number 0 to 3, in the same order as the numbered fields;
     * TILES are the click targets and SURFACES the views the players draw into.
     */
    private static final int[] TILES = {R.id.tile_0, R.id.tile_1, R.id.tile_2, R.id.tile_3};
    private static final int[] SURFACES = {R.id.player_view_0, R.id.player_view_1, R.id.player_view_2, R.id.player_view_3};

    public ExoPlayer player0, player1, player2, player3;
    public View bufferingView0, bufferingView1, bufferingView2, bufferingView3;
    public View errorView0, errorView1, errorView2, errorView3;
    public TextView controlView0, controlView1, controlView2, controlView3;
    /**
     * No method in this class reads or changes these counters or isFirstLoad; they start at 1 and
     * true.
     */
    public int errorCount0 = 1, errorCount1 = 1, errorCount2 = 1, errorCount3 = 1;
    public boolean isFirstLoad = true;
    /**
     * Each is set by its playScreen method before the new player is made, so it holds the tile's
     * latest URL.
     */
    public String screenOneSource, screenTwoSource, screenThreeSource, screenFourSource;
    /**
     * Nothing in this class adds to it, so it stays empty unless filled from outside the activity.
     */
    public ArrayList<StreamItem> channels = new ArrayList<>();
    public PrefHelper prefHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_multiple_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new WindowInsetsPadder(0));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        prefHelper = new PrefHelper(this, 25);
        SharedPreferences prefs = prefHelper.prefs;
        // is_screen defaults to true and screen_data to 5, so with no saved settings all four
        // tiles show; is_screen false forces layout 0, a single tile.
        int layout = prefs.getBoolean("is_screen", true) ? prefs.getInt("screen_data", 5) : 0;
        // Only tile_1, tile_3 and the bottom row are toggled; tile_0 and tile_2 keep their layout
        // visibility. Example: layout 3 gives tile_1 gone, tile_3 shown and the row shown, while
        // layout 2 hides both toggled tiles but shows the row.
        findViewById(R.id.tile_1).setVisibility(layout == 1 || layout == 4 || layout == 5 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tile_3).setVisibility(layout == 3 || layout == 5 ? View.VISIBLE : View.GONE);
        findViewById(R.id.row_bottom).setVisibility(layout >= 2 ? View.VISIBLE : View.GONE);

        bufferingView0 = findViewById(R.id.pb_buffering_0);
        bufferingView1 = findViewById(R.id.pb_buffering_1);
        bufferingView2 = findViewById(R.id.pb_buffering_2);
        bufferingView3 = findViewById(R.id.pb_buffering_3);
        errorView0 = findViewById(R.id.tv_error_0);
        errorView1 = findViewById(R.id.tv_error_1);
        errorView2 = findViewById(R.id.tv_error_2);
        errorView3 = findViewById(R.id.tv_error_3);
        controlView0 = findViewById(R.id.player_view_0_exo_controller);
        controlView1 = findViewById(R.id.player_view_1_exo_controller);
        controlView2 = findViewById(R.id.player_view_2_exo_controller);
        controlView3 = findViewById(R.id.player_view_3_exo_controller);
        // The index is copied into the local tile because the loop variable i is not effectively
        // final and can't be captured; each lambda keeps its own tile number.
        for (int i = 0; i < TILES.length; i++) {
            int tile = i;
            findViewById(TILES[i]).setOnClickListener(v -> pickChannel(tile));
        }
        findViewById(R.id.player_view_0_exo_play_pause).setOnClickListener(v -> togglePlay(player0));
        findViewById(R.id.player_view_1_exo_play_pause).setOnClickListener(v -> togglePlay(player1));
        findViewById(R.id.player_view_2_exo_play_pause).setOnClickListener(v -> togglePlay(player2));
        findViewById(R.id.player_view_3_exo_play_pause).setOnClickListener(v -> togglePlay(player3));

        new ActivityTask(this, 6).execute();
    }

    public void pickChannel(int tile) {
        // With no channels there is nothing to list, so a toast shows instead of an empty dialog.
        if (channels.isEmpty()) {
            Toast.makeText(this, R.string.error_no_data_found, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<OptionItem> options = new ArrayList<>();
        // Each option's id is its index in channels, which is how the callback turns a pick back
        // into a StreamItem with channels.get(id). The list must not change between showing the
        // dialog and the pick.
        for (int i = 0; i < channels.size(); i++) {
            options.add(new OptionItem(i, channels.get(i).name));
        }
        AppDialogs.showListDialog(this, options, 0, getString(R.string.multi_screen_pick), id -> playChannel(tile, channels.get(id)));
    }

    /**
     * The channel's name shows with the tile's controls once it plays.
     */
    public void playChannel(int tile, StreamItem channel) {
        // Built the same way as the radio station URLs, from the saved account and the channel id,
        // with the same last argument 1.
        String url = ExoPlayerLiveActivity.liveUrl(prefHelper, channel.id, 1);
        // Picks the tile's controller from a fresh array by index; a tile outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException here, before any player is touched.
        TextView controller = new TextView[]{controlView0, controlView1, controlView2, controlView3}[tile];
        controller.setText(channel.name);
        // INVISIBLE rather than GONE keeps the text's space in the tile, so the layout does not
        // shift while the new stream starts.
        controller.setVisibility(View.INVISIBLE);
        // Any tile other than 0, 1 or 2 goes to the fourth screen; the array lookup above has
        // already rejected values outside 0 to 3.
        switch (tile) {
            case 0:
                playScreenOne(url);
                return;
            case 1:
                playScreenTwo(url);
                return;
            case 2:
                playScreenThree(url);
                return;
            default:
                playScreenFour(url);
        }
    }

    public void playScreenOne(String url) {
        screenOneSource = url;
        player0 = play(player0, errorView0, 0, url);
    }

    public void playScreenTwo(String url) {
        screenTwoSource = url;
        player1 = play(player1, errorView1, 1, url);
    }

    public void playScreenThree(String url) {
        screenThreeSource = url;
        player2 = play(player2, errorView2, 2, url);
    }

    public void playScreenFour(String url) {
        screenFourSource = url;
        player3 = play(player3, errorView3, 3, url);
    }

    /**
     * Releases the tile's old player first, so a tile never has two players, and clears its error
     * view. The new player is returned for the caller to store back in the tile's field; old is
     * null on a tile's first pick.
     */
    private ExoPlayer play(ExoPlayer old, View errorView, int tile, String url) {
        releasePlayer(old);
        errorView.setVisibility(View.GONE);
        return ExoPlayerActivity.play(this, findViewById(SURFACES[tile]), url, new PlayerEventListener(this, tile));
    }

    /**
     * Flips play-when-ready, pausing a playing tile or resuming a paused one.
     */
    private static void togglePlay(ExoPlayer player) {
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    /**
     * Null is allowed, so tiles that never got a channel can be passed from play and onDestroy.
     */
    public static void releasePlayer(ExoPlayer player) {
        if (player != null) {
            player.release();
        }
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

    @Override
    protected void onDestroy() {
        // All four are released whatever the layout showed; tiles that never played are null and
        // skipped.
        releasePlayer(player0);
        releasePlayer(player1);
        releasePlayer(player2);
        releasePlayer(player3);
        super.onDestroy();
    }
}
