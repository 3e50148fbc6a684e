/*
 * Shows a landscape screen with a category list and a paged grid of series, and drives loading
 * through shared fields. onCreate wires the views, sizes the grid, attaches a PaginationListener
 * to it and posts a DelayedAction that runs once setup has returned. selectCategory stores the
 * chosen index and id, cancels any running SeriesLoader, empties the grid, derives sortMode from
 * the id and posts another DelayedAction. loadSeries then starts a SeriesLoader from the current
 * pageNumber, categoryId and sortMode, and its results go to a LoadCallback. updateEmptyState
 * shows either the grid or an empty placeholder, depending on whether episodeList holds items.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionCallback;
import callbacks.DelayedAction;
import callbacks.PaginationListener;
import app.callbacks.SeriesActionListener;
import app.callbacks.SeriesInsetsAdapter;

import core.LoadCallback;

import java.util.ArrayList;

import adapter.CategoryAdapter;
import adapter.EpisodeAdapter;

import app.dialog.AppDialogs;

import loader.SeriesLoader;

import item.SeriesCategory;

import common.Validator;

import helper.ActivityHelper;

import lantevik.streambox.R;

import utils.ThemeUtils;

import ui.ThemeHelper;

/**
 * Series browsing screen: a category list beside a paged grid of series.
 */
public class SeriesActivity extends BaseActivity {

    public FrameLayout emptyView;
    public ProgressBar progressBar;
    public RecyclerView episodeRecycler, categoryRecycler;
    public EpisodeAdapter seriesAdapter;
    public ProgressDialog progressDialog;

    public ActivityHelper helper;
    public SeriesLoader seriesLoader;
    public ArrayList<SeriesCategory> categories;
    /**
     * Items shown in the grid. selectCategory clears this list before a new category loads, and
     * updateEmptyState checks whether it is empty to choose between the grid and the placeholder.
     */
    public ArrayList episodeList;

    public CategoryAdapter categoryAdapter;

    /**
     * needsReload is set to true by selectCategory each time the category changes.
     */
    public Boolean needsReload = false, isLoaded = false, isBusy = false;
    /**
     * The first request asks for page 1. sortMode 0 is the value selectCategory uses for any id
     * other than 01, 02 or 03. selectedIndex starts at 1, so checkSelectedSeries needs at least
     * two categories before it is called.
     */
    public int pageNumber = 1, sortMode = 0, selectedIndex = 1;
    /**
     * Category id passed to SeriesLoader. It stays "0" until selectCategory copies an id from the
     * list.
     */
    public String categoryId = "0";

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches the STARTED state. Results go to an ActionCallback.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActionCallback(this, 0));

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_grid;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);

        // Apply system-bar insets to the root view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SeriesInsetsAdapter(0));

        ThemeHelper.applyTheme(this);
        ThemeHelper.applyFont(this);
        ThemeHelper.applyColors(this);

        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.title_series));

        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.btn_exit).setOnClickListener(new SeriesActionListener(this, 0));
        // On TV boxes the exit button is hidden, and the remote's back key, handled in onKeyDown,
        // closes the screen instead.
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.btn_exit).setVisibility(View.GONE);

        progressBar = findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.emptyView);
        episodeRecycler = findViewById(R.id.recyclerView);
        categoryRecycler = findViewById(R.id.categoryRecycler);

        progressDialog = new ProgressDialog(this);
        helper = new ActivityHelper(this, new ActionCallback(this, 3));

        categories = new ArrayList<>();
        episodeList = new ArrayList<>();

        // The grid shows six columns on a TV box and five elsewhere. The span of 1 passed to the
        // constructor is replaced on the next line.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setSpanCount(DeviceUtils.isTvBox(this) ? 6 : 5);
        episodeRecycler.setLayoutManager(layoutManager);
        episodeRecycler.setItemAnimator(new DefaultItemAnimator());
        // PaginationListener gets this activity and the grid's own layout manager, which ties page
        // requests to the grid's scroll position.
        episodeRecycler.addOnScrollListener(new PaginationListener(this, layoutManager, 4));

        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryRecycler.setItemAnimator(new DefaultItemAnimator());

        findViewById(R.id.layoutLoaderSelect).setOnClickListener(new SeriesActionListener(this, 1));
        findViewById(R.id.layoutCancel).setOnClickListener(new SeriesActionListener(this, 2));
        findViewById(R.id.layoutRefresh).setOnClickListener(new SeriesActionListener(this, 3));

        // Posting with zero delay runs the action on the main thread after onCreate has returned,
        // when all views above are in place.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 2), 0);
    }

    /**
     * If the category at selectedIndex has an empty title, an input dialog for that index is shown
     * instead; otherwise a DelayedAction is posted. The index must lie inside categories, or get
     * throws IndexOutOfBoundsException.
     */
    public final void checkSelectedSeries() {
        if (Validator.isEmpty(categories.get(selectedIndex).title)) {
            AppDialogs.showInputDialog(this, selectedIndex, new ActionCallback(this, 2));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 1), 0);
        }
    }

    public final void selectCategory(int index) {
        // Out-of-range indices are ignored, including -1 and any index on an empty list, so
        // selectedIndex and categoryId never point past the list.
        if (index < 0 || index >= categories.size()) return;
        selectedIndex = index;
        categoryId = categories.get(index).id;
        categoryAdapter.setSelectedPosition(index);

        // The previous loader is cancelled before the list is cleared, so work for the old
        // category is stopped before the new category starts.
        if (seriesLoader != null) seriesLoader.cancel();
        needsReload = true;
        if (!episodeList.isEmpty()) episodeList.clear();
        // The adapter may not exist yet on the first selection, hence the null check.
        if (seriesAdapter != null) seriesAdapter.notifyDataSetChanged();

        // Three reserved ids pick special sort modes. For example, id "02" gives sortMode 2, while
        // an ordinary id such as "15" falls through to 0.
        switch (categories.get(index).id) {
            case "01" -> sortMode = 1;
            case "02" -> sortMode = 2;
            case "03" -> sortMode = 3;
            default -> sortMode = 0;
        }
        // The follow-up action is posted rather than called directly, so it runs after the current
        // event has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 0), 0);
    }

    /**
     * Each call builds a new loader from the current pageNumber, categoryId and sortMode. It is
     * kept in seriesLoader so that selectCategory can cancel it later.
     */
    public final void loadSeries() {
        seriesLoader = new SeriesLoader(this, pageNumber, categoryId, sortMode, new LoadCallback(this, 29));
        seriesLoader.start();
    }

    /**
     * When the list is empty, the grid is hidden and a new layout_empty view is put into
     * emptyView. Calling removeAllViews first means repeated calls leave exactly one placeholder.
     */
    public final void updateEmptyState() {
        if (!episodeList.isEmpty()) {
            episodeRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            episodeRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyViewLayout = inflater.inflate(R.layout.layout_empty, null);
            emptyView.addView(emptyViewLayout);
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of back and home is consumed: back closes the screen and home opens
        // the theme menu. Every other key goes to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                ThemeUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final int DEFAULT_INDEX = 0;
}
