/*
 * Runs a two-pane browser shared by the subclasses: a category list on one side and a three-column
 * grid of streams on the other. onCreate requests the categories. When they arrive, showCategory
 * stores the first one's id and runs ActionRunnable with the subclass's loadBranch. loadStreams
 * then requests the streams of the stored id through the same loader callback. That callback tells
 * the two answers apart only by the type of the first item. streams and categoryId are public
 * state, and LiveTvActivity turns streams into EPG extras.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ActionRunnable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.WindowInsetsPadder;
import app.interfaces.ItemsLoadListener;
import app.ui.ContentAdapter;
import callbacks.HostHolder;
import callbacks.StreamSelectCallback;
import items.CategoryItem;
import items.StreamItem;
import lantevik.streambox.R;
import loaders.DataLoader;
import utils.ThemeUtils;

/**
 * The Live TV and Movies screens: the panel's categories, and beside them the streams of the
 * chosen one. type names the panel's lists ("live" or "vod"), loadBranch the ActionRunnable branch
 * that loads a category (16 or 18) and pickKind the StreamSelectCallback kind that opens a stream.
 */
public abstract class StreamListActivity extends BaseActivity {

    public final String type;
    public final int loadBranch, pickKind;
    /**
     * Not read or set anywhere in this class.
     */
    public Boolean isLoaded = false;
    /**
     * Empty until showCategory sets it, so loadStreams called earlier asks for
     * "streams&category_id=" with no id.
     */
    public String categoryId = "";
    /**
     * Replaced, not appended, each time streams arrive; before the first load it is empty, so
     * LiveTvActivity's EPG buttons would pass empty arrays.
     */
    public ArrayList<StreamItem> streams = new ArrayList<>();
    public RecyclerView categoryRecycler, streamRecycler;
    public ProgressBar progressBar;
    public TextView emptyText;

    protected StreamListActivity(String type, int loadBranch, int pickKind) {
        this.type = type;
        this.loadBranch = loadBranch;
        this.pickKind = pickKind;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(0));
        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        categoryRecycler = findViewById(R.id.rv_category);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        streamRecycler = findViewById(R.id.rv_stream);
        streamRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        progressBar = findViewById(R.id.pb_list);
        emptyText = findViewById(R.id.tv_empty);
        load("categories");
    }

    public final void showCategory(String id) {
        categoryId = id;
        // The branch comes from the subclass constructor: 16 for the live screen and 18 for the
        // movie screen.
        new ActionRunnable(new HostHolder(this), loadBranch).run();
    }

    public final void loadStreams() {
        // Example: type "vod" and category 7 give the request
        // "action=get_vod_streams&category_id=7".
        load("streams&category_id=" + categoryId);
    }

    /**
     * Loads the categories, of which the first is then shown, or the streams of one.
     */
    private void load(String list) {
        new DataLoader(this, "action=get_" + type + "_" + list, new ItemsLoadListener() {
            @Override
            public void onStart() {
                // Runs at the start of both loads; the categories branch returns before hiding the
                // spinner, so it stays up until the streams arrive.
                progressBar.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            }

            @Override
            public void onSearchResult(String status, ArrayList items) {
                // Results that arrive after the screen has begun closing are dropped.
                if (isFinishing()) return;
                // An empty answer takes the stream path even for the categories request: the grid
                // empties, the empty text shows, and no category is chosen.
                if (!items.isEmpty() && items.get(0) instanceof CategoryItem) {
                    categoryRecycler.setAdapter(new ContentAdapter(StreamListActivity.this, items, null));
                    // Always the first category, so every categories load resets the selection.
                    showCategory(((CategoryItem) items.get(0)).id);
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // The raw list is stored as is; its items must be StreamItem for the EPG extras
                // and the click callback to work.
                streams = items;
                // A new adapter on each load replaces the old grid and its click callback
                // entirely.
                streamRecycler.setAdapter(new ContentAdapter(items, new StreamSelectCallback(StreamListActivity.this, pickKind)));
                emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }).execute();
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
