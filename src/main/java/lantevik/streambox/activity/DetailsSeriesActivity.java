/*
 * Shows a series from the series_id, series_name and series_cover extras. The title and cover show
 * at once, SeriesLoader kind 2 fetches the episodes, and showEpisodes lists their titles. A tap
 * passes the row position to EpisodeClickListener, which plays that episode.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.Toasty;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.callbacks.EpisodeClickListener;
import app.callbacks.WindowInsetsPadder;
import app.interfaces.ItemsLoadListener;
import item.EpisodeItem;
import lantevik.streambox.R;
import loader.SeriesLoader;

/**
 * A series (extras series_id, series_name, series_cover) with its episodes from the panel; a pick
 * plays it.
 */
public class DetailsSeriesActivity extends BaseActivity {

    public final ArrayList episodeList = new ArrayList();
    public ListView listView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_details_series;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(0));
        findViewById(R.id.btn_exit).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("series_name"));
        String cover = getIntent().getStringExtra("series_cover");
        // An empty cover is passed as null, so Picasso makes no request and shows the placeholder.
        Picasso.get().load(cover.isEmpty() ? null : cover)
                .placeholder(R.drawable.placeholder_cover).error(R.drawable.placeholder_cover).into((ImageView) findViewById(R.id.iv_cover));
        listView = findViewById(R.id.list_episodes);
        EpisodeClickListener listener = new EpisodeClickListener(this);
        // The row position is the index into episodeList, because the titles are built from it in
        // the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> listener.playEpisode(position));
        new SeriesLoader(this, 2, getIntent().getStringExtra("series_id"), new ItemsLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSearchResult(String status, ArrayList items) {
                showEpisodes(items);
            }
        }).start();
    }

    public void showEpisodes(ArrayList items) {
        // Results that arrive after the screen has closed are dropped.
        if (isFinishing()) return;
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        // Items are appended, so a second answer would add to the list and not replace it.
        episodeList.addAll(items);
        // With no episodes the list gets no adapter and stays blank, and only the no-data message
        // is passed to Toasty.
        if (episodeList.isEmpty()) {
            Toasty.makeText(this, getString(R.string.error_no_data_found), Toast.LENGTH_SHORT);
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (Object item : episodeList) titles.add(((EpisodeItem) item).title);
        // The platform's simple row layout shows one title per row.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}
