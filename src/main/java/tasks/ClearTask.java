/*
 * Clears one clear-data row on the settings screen, chosen by type. "cache" empties the internal
 * and external cache directories and stores their new size as text. Any other type is passed to
 * the activity's cacheHelper as a table name, and the matching cleared flag is set on the
 * activity. After either branch it dismisses the activity's progress dialog, shows the message as
 * a toast and calls refreshItems, so the rows are rebuilt from the updated size and flags.
 */
package tasks;

import java.io.File;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.FormatUtils;

import lantevik.streambox.activity.SettingClearDataActivity;
import android.widget.Toast;

/**
 * Clears what one clear-data row names ("cache" or one of Database.STREAM_TABLES) and marks the
 * table cleared, then closes the progress dialog, shows the message and rebuilds the rows.
 */
public final class ClearTask implements Runnable {

    public final SettingClearDataActivity activity;
    public final String type;
    public final String message;

    public ClearTask(SettingClearDataActivity activity, String type, String message, int kind) {
        this.activity = activity;
        this.type = type;
        this.message = message;
    }

    @Override
    public void run() {
        if (type.equals("cache")) {
            // Both cache roots are emptied but kept; only their contents are removed.
            deleteContents(activity.getCacheDir());
            deleteContents(activity.getExternalCacheDir());
            // The size is measured after deleting, so any file that could not be removed is still
            // counted.
            activity.cacheSizeText = FormatUtils.formatFileSize(SettingClearDataActivity.getDirectorySize(activity.getCacheDir())
                    + SettingClearDataActivity.getDirectorySize(activity.getExternalCacheDir()));
        } else {
            activity.cacheHelper.clearTable(type);
            // Every table name not listed, whatever it is, sets isMyListCleared.
            switch (type) {
                case "tbl_favourite" -> activity.isFavoriteCleared = true;
                case "tbl_recent" -> activity.isRecentCleared = true;
                case "tbl_download" -> activity.isDownloadCleared = true;
                case "tbl_history" -> activity.isHistoryCleared = true;
                default -> activity.isMyListCleared = true;
            }
        }
        // These UI steps run in this order after the data is gone, so refreshItems sees the new
        // state.
        activity.progressDialog.dismiss();
        Toasty.makeText(activity, message, Toast.LENGTH_LONG);
        activity.refreshItems();
    }

    private static void deleteContents(File dir) {
        // A null directory, such as a missing external cache, or a plain file, where listFiles
        // returns null, ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Children are emptied first because File.delete fails on a directory that still has
            // entries; failures are ignored.
            deleteContents(file);
            file.delete();
        }
    }
}
