/*
 * Shows a landscape clear-data screen as a two-column list. onCreate measures the internal and
 * external cache directories with getDirectorySize, formats the total and calls refreshItems.
 * refreshItems puts the cache entry with that size first and, for "one_ui" and "stream" sources,
 * adds five entries for favourites, recent items, downloads, history and my list. Selections go to
 * MultiTargetCallback. startClearing shows a progress dialog and schedules a ClearTask with the
 * chosen type and message. cacheHelper is opened in onCreate and closed in onDestroy.
 */
package lantevik.streambox.activity;

import tasks.ClearTask;

import utils.ThemeUtils;

import listeners.ActivityClickListener;

import ui.ThemeHelper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MultiTargetCallback;
import app.callbacks.SeriesInsetsAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import adapter.ClearAdapter;

import item.SettingItem;

import helper.CacheHelper;

import lantevik.streambox.R;

import v4.SourceManager;

/**
 * Clear-data settings screen; shows the cache size and, for stream sources,
 * further stored data that can be cleared.
 */
public class SettingClearDataActivity extends BaseActivity {

    public RecyclerView itemRecycler;
    public SourceManager sourceManager;
    public ProgressDialog progressDialog;
    public CacheHelper cacheHelper;
    public ArrayList<SettingItem> items;
    public ClearAdapter clearAdapter;
    /**
     * Formatted cache size appended to the first entry's label. It falls back to "0 MB" when
     * measuring or formatting throws.
     */
    public String cacheSizeText;
    public Boolean isTvBox, isFavoriteCleared = false, isRecentCleared = false, isDownloadCleared = false,
            isHistoryCleared = false, isMyListCleared = false;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_settings_clear_data;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SeriesInsetsAdapter(3));
        ThemeHelper.applyTheme(this);
        ThemeHelper.applyFont(this);
        ThemeHelper.applyColors(this);

        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        isTvBox = DeviceUtils.isTvBox(this);
        findViewById(R.id.btn_exit).setOnClickListener(new ActivityClickListener(this, 26));
        if (Boolean.TRUE.equals(isTvBox)) findViewById(R.id.btn_exit).setVisibility(View.GONE);

        sourceManager = new SourceManager(this, 25);
        cacheHelper = new CacheHelper(this);
        progressDialog = new ProgressDialog(this);
        items = new ArrayList<>();

        itemRecycler = findViewById(R.id.recyclerView);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        itemRecycler.setLayoutManager(layoutManager);

        try {
            // A null external cache directory makes getDirectorySize return 0 for that part,
            // because the NullPointerException from dir.listFiles is caught inside it.
            long cacheSize = getDirectorySize(getCacheDir()) + getDirectorySize(getExternalCacheDir());
            cacheSizeText = FormatUtils.formatFileSize(cacheSize);
        } catch (Exception e) {
            cacheSizeText = "0 MB";
        }

        refreshItems();
    }

    @Override
    public final void onDestroy() {
        try {
            // Errors from closing are swallowed, so super.onDestroy always runs.
            cacheHelper.close();
        } catch (Exception ignored) {
        }

        super.onDestroy();
    }

    /**
     * The same items list is cleared and refilled rather than replaced. The adapter built on the
     * first call therefore keeps showing current data, and later calls only need
     * notifyDataSetChanged.
     */
    public final void refreshItems() {
        if (!items.isEmpty()) {
            items.clear();
        }

        items.add(new SettingItem(getResources().getString(R.string.menu_clear_all_cache) + " " + cacheSizeText, R.drawable.ic_theme));
        // Only "one_ui" and "stream" sources get the five extra entries. Any other source sees the
        // cache entry alone.
        if (sourceManager.getSourceType().equals("one_ui") || sourceManager.getSourceType().equals("stream")) {
            items.add(new SettingItem(getResources().getString(R.string.menu_favorite), R.drawable.ic_delete_clear));
            items.add(new SettingItem(getResources().getString(R.string.menu_recently), R.drawable.ic_delete_clear));
            items.add(new SettingItem(getResources().getString(R.string.menu_download), R.drawable.ic_delete_clear));
            items.add(new SettingItem(getResources().getString(R.string.menu_history), R.drawable.ic_delete_clear));
            items.add(new SettingItem(getResources().getString(R.string.menu_my_list), R.drawable.ic_delete_clear));
        }

        // The first call creates the adapter and, on a TV box, focuses the list. Later calls reuse
        // the adapter.
        if (clearAdapter == null) {
            clearAdapter = new ClearAdapter(items, new MultiTargetCallback(this, 10), 0);
            itemRecycler.setAdapter(clearAdapter);

            if (Boolean.TRUE.equals(isTvBox)) {
                itemRecycler.requestFocus();
            }
        } else {
            clearAdapter.notifyDataSetChanged();
        }
    }

    public final void startClearing(String type, String message) {
        // An empty type returns before the dialog is shown or a task is scheduled.
        if (type.isEmpty()) return;
        progressDialog.show();
        // ClearTask runs on the main thread 500 ms after the dialog has been shown.
        new Handler(Looper.getMainLooper()).postDelayed(new ClearTask(this, type, message, 13), 500);
    }

    /**
     * Recursively computes the size in bytes of a directory tree. On any
     * {@link Exception} the size counted so far is returned.
     */
    public static long getDirectorySize(File dir) {
        long size = 0;

        try {
            // listFiles returns null for a path that is not a readable directory. requireNonNull
            // turns that into an exception caught below, so such a directory counts as 0. For
            // example, files of 1000 and 2000 bytes plus a subdirectory holding 500 bytes give
            // 3500.
            for (File file : Objects.requireNonNull(dir.listFiles())) {
                // Directories are measured recursively. Entries that are neither a directory nor a
                // file add nothing.
                if (file != null && file.isDirectory()) {
                    size += getDirectorySize(file);
                } else if (file != null && file.isFile()) {
                    size += file.length();
                }
            }
        } catch (Exception ignored) {
        }

        return size;
    }

    public static final int DEFAULT_INDEX = 0;
}
