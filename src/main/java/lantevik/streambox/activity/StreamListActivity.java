package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.WindowInsetsPadder;
import callbacks.StreamLoadCallback;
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
    public Boolean isLoaded = false;
    public String categoryId = "";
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
        new DataLoader(this, "action=get_" + type + "_categories", new StreamLoadCallback(this, 0)).execute();
    }

    /**
     * Loads the streams of categoryId.
     */
    public final void loadStreams() {
        new DataLoader(this, "action=get_" + type + "_streams&category_id=" + categoryId, new StreamLoadCallback(this, 1)).execute();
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
