/*
 * Shows a movie passed in as stream_id and stream_name. The title shows the passed name at once.
 * refreshDetails, reached through ActionRunnable 8 on opening and from the refresh button, asks
 * get_vod_info and fills in the title, plot, genre line, cover and file extension. Play and
 * download both build the stream URL at click time from the stored login, the stream id and that
 * extension.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ActionRunnable;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.ArrayList;

import app.callbacks.WindowInsetsPadder;
import app.interfaces.ItemsLoadListener;
import lantevik.streambox.R;
import loaders.DataLoader;
import utils.ThemeUtils;
import v4.PrefHelper;

/**
 * A movie's details (stream_id, stream_name) from get_vod_info, loaded by ActionRunnable 8 on
 * opening and on the refresh button; play opens ExoPlayerActivity, download hands the movie to
 * DownloadService.
 */
public class DetailsMovieActivity extends BaseActivity {

    public PrefHelper spHelper;
    public String streamId, name;
    /**
     * The file type of the movie on the panel; get_vod_info tells it.
     */
    public String extension = "mp4";
    public ImageView cover;
    public TextView title, plot, info;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_details_movie;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(0));
        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        spHelper = new PrefHelper(this, 25);
        streamId = getIntent().getStringExtra("stream_id");
        name = getIntent().getStringExtra("stream_name");
        cover = findViewById(R.id.iv_cover);
        title = findViewById(R.id.tv_title);
        plot = findViewById(R.id.tv_plot);
        info = findViewById(R.id.tv_info);
        title.setText(name);
        // The URL is built when the button is tapped, so a tap before get_vod_info answers uses
        // the default mp4 extension.
        findViewById(R.id.btn_play).setOnClickListener(v -> startActivity(new Intent(this, ExoPlayerActivity.class)
                .putExtra("player_type", "movie").putExtra("video_name", name).putExtra("video_url", movieUrl())));
        findViewById(R.id.btn_download).setOnClickListener(v -> startService(new Intent(this, DownloadService.class)
                .putExtra("download_name", name).putExtra("download_url", movieUrl())));
        // One runnable serves both the first load and the refresh button, so both take the same
        // path.
        ActionRunnable refresh = new ActionRunnable(this, 8);
        findViewById(R.id.btn_refresh).setOnClickListener(v -> refresh.run());
        refresh.run();
    }

    public void refreshDetails() {
        new DataLoader(this, "action=get_vod_info&vod_id=" + streamId, new ItemsLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSearchResult(String status, ArrayList items) {
                // An empty answer becomes an empty object whose info is null, which leads to the
                // no-data text below.
                JSONObject movie = items.isEmpty() ? new JSONObject() : (JSONObject) items.get(0), details = movie.optJSONObject("info");
                // A closed screen takes no updates, and this check comes after the parsing, which
                // touches no views.
                if (isFinishing()) return;
                if (details == null) {
                    plot.setText(R.string.error_no_data_found);
                    return;
                }
                title.setText(details.optString("name"));
                plot.setText(details.optString("plot"));
                // The fields are joined with two spaces, and a missing one leaves an empty gap
                // because optString gives "".
                info.setText(details.optString("genre") + "  " + details.optString("duration") + "  " + details.optString("rating"));
                // The stored extension is kept when container_extension is absent.
                extension = movie.optJSONObject("movie_data").optString("container_extension", extension);
                String image = details.optString("movie_image");
                // An empty image string leaves the current cover as it is.
                if (!image.isEmpty()) Picasso.get().load(image).into(cover);
            }
        }).execute();
    }

    private String movieUrl() {
        // Example: with user "u", password "p", id "42" and extension "mkv", the result is the
        // server URL followed by /movie/u/p/42.mkv.
        return spHelper.getUrl() + "/movie/" + spHelper.getUserName() + "/" + spHelper.getUserPassword() + "/" + streamId + "." + extension;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The home key opens the theme menu and is consumed, so it goes no further.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.showMenu(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
