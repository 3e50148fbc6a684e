/*
 * Shows all movies in a three-column grid and appends pages as the user scrolls. loadFilter
 * requests the current page through DataLoader with TaggedCallback tag 24, and updateEmptyState
 * switches between the grid and the empty view. The flags are shared with those handlers:
 * isLoading blocks a second request while one is running, and isOver stops further paging.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ActionRunnable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.PlaylistAdapter;
import app.callbacks.WindowInsetsPadder;
import app.profile.TaggedCallback;
import callbacks.HostHolder;
import items.StreamItem;
import lantevik.streambox.R;
import loaders.DataLoader;
import utils.ThemeUtils;

/**
 * All movies, newest first, a page at a time: ActionRunnable 13 loads the first page, and reaching
 * the end of the list loads the next (ActionRunnable 14) until an empty page ends the paging.
 */
public class FilterActivity extends BaseActivity {

    public ArrayList<StreamItem> items = new ArrayList<>();
    public int page = 1;
    /**
     * isLoading starts true so the scroll listener cannot ask for a page before the first load has
     * run.
     */
    public Boolean isOver = false, isScroll = false, isLoading = true, isLoaded = false;
    public PlaylistAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(0));
        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        recyclerView = findViewById(R.id.rv_filter);
        progressBar = findViewById(R.id.pb_filter);
        emptyLayout = findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) returning false means the grid is at its bottom. The
                // empty-items check stops paging from a list that has loaded nothing, since such a
                // list cannot scroll either.
                if (!view.canScrollVertically(1) && !isLoading && !isOver && !items.isEmpty()) {
                    // isScroll marks this load as a follow-up page. isLoading is set before the
                    // runnable so that scroll events arriving in the meantime do not start another
                    // request.
                    isScroll = true;
                    isLoading = true;
                    new ActionRunnable(new HostHolder(FilterActivity.this), 14).run();
                }
            }
        });
        new ActionRunnable(this, 13).run();
    }

    public void loadFilter() {
        new DataLoader(this, page, new TaggedCallback(this, 24)).execute();
    }

    public void updateEmptyState() {
        // The two views are always opposite: one is visible and the other is gone.
        emptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.showMenu(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
