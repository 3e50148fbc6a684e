package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;

import lantevik.streambox.R;

/**
 * Movies: categories and their movies; a movie opens DetailsMovieActivity, and the button opens
 * the paged list of all movies (FilterActivity).
 */
public class MovieActivity extends StreamListActivity {

    public MovieActivity() {
        super("vod", 18, 1);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_movie;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_filter).setOnClickListener(v -> startActivity(new Intent(this, FilterActivity.class)));
    }

    public void loadMovies() {
        loadStreams();
    }
}
