/*
 * Shows one category's entries from CategoryHelper in a three-column grid, PAGE_SIZE at a time.
 * loadPlaylist reads the current page synchronously and hands it straight to TaggedCallback tag 25
 * by calling its onStart and onSearchResult itself, with status 1. The scroll listener posts
 * ActionRunnable 15 when the last item is visible and no load is running.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import helper.CategoryHelper;
import items.StreamItem;
import lantevik.streambox.R;
import utils.ThemeUtils;

/**
 * The entries of one playlist category, a page at a time; the next page loads when the grid is
 * scrolled to its end.
 */
public class FilterPlaylistActivity extends BaseActivity {

    /**
     * Number of items asked of CategoryHelper for each page.
     */
    public static final int PAGE_SIZE = 10;

    public ArrayList<StreamItem> items = new ArrayList<>();
    public int page = 1;
    public Boolean isOver = false, isScroll = false, isLoading = false, isLoaded = false;
    public PlaylistAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyLayout;
    public String category;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_filter_playlist;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new WindowInsetsPadder(0));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        category = getIntent().getStringExtra("category");
        ((TextView) findViewById(R.id.tv_title)).setText(category);
        progressBar = findViewById(R.id.pb_playlist);
        emptyLayout = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.rv_playlist);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // While items is empty, size() - 1 is -1, which equals the
                // RecyclerView.NO_POSITION that findLastVisibleItemPosition returns when nothing
                // is laid out.
                if (!isLoading && !isOver && layoutManager.findLastVisibleItemPosition() == items.size() - 1) {
                    isLoading = true;
                    // Posting to the main looper defers the load until the current scroll callback
                    // has returned, instead of changing the adapter during it.
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(new HostHolder(FilterPlaylistActivity.this), 15));
                }
            }
        });
        loadPlaylist();
    }

    /**
     * The next page of the category, reported through TaggedCallback 25.
     */
    public final void loadPlaylist() {
        // isScroll copies isLoaded, so it is false for a load made before any page has loaded.
        isScroll = isLoaded;
        isLoading = true;
        TaggedCallback callback = new TaggedCallback(this, 25);
        callback.onStart();
        // The load runs on the calling thread, and its result reaches the callback before
        // loadPlaylist returns.
        callback.onSearchResult("1", new CategoryHelper(this).getItems(category, page, PAGE_SIZE));
    }

    public final void updateEmptyState() {
        emptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
