/*
 * Runs a name search when the keyboard's search action or the search button is used, ignoring
 * blank text. search trims the text and starts a new SeriesLoader each time, and its results go to
 * TaggedCallback with tag 28. setEmpty switches between the empty view and the five-column result
 * grid, so exactly one of the two is visible after each call.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.WindowInsetsPadder;
import app.profile.TaggedCallback;
import lantevik.streambox.R;
import loader.SeriesLoader;

/**
 * Searches the panel by name; the "page" extra says what ("Series" is the only one).
 */
public class SearchActivity extends BaseActivity {

    public ProgressBar progressBar;
    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;
    public EditText searchText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(0));
        progressBar = findViewById(R.id.progressBar);
        emptyLayout = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        searchText = findViewById(R.id.searchEditText);
        // Only IME_ACTION_SEARCH is consumed; returning false for other actions leaves them to the
        // system's default handling.
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
        findViewById(R.id.btn_search).setOnClickListener(v -> search());
        findViewById(R.id.btn_exit).setOnClickListener(v -> finish());
    }

    public void search() {
        // Trimmed so input of only spaces counts as empty and no loader is started.
        String text = searchText.getText().toString().trim();
        if (text.isEmpty()) return;
        // A new loader starts on every search, even if an earlier one has not finished.
        new SeriesLoader(this, 0, text, new TaggedCallback(this, 28)).start();
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
     * unboxed.
     */
    public void setEmpty(Boolean empty) {
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
