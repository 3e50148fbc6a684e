package tasks;

import java.io.File;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.FormatUtils;

import data.Database;
import lantevik.streambox.activity.SettingClearDataActivity;

/**
 * Kind 13: clears what one clear-data row names ("cache" or one of Database.STREAM_TABLES), then
 * closes the progress dialog, shows the message and rebuilds the rows.
 */
public final class ClearTask implements Runnable {

    public final SettingClearDataActivity activity;
    public final String type;
    public final String message;
    public final int kind;

    public ClearTask(SettingClearDataActivity activity, String type, String message, int kind) {
        this.activity = activity;
        this.type = type;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        SettingClearDataActivity activity = this.activity;
        if (type.equals("cache")) {
            deleteContents(activity.getCacheDir());
            deleteContents(activity.getExternalCacheDir());
            activity.cacheSizeText = FormatUtils.formatFileSize(SettingClearDataActivity.getDirectorySize(activity.getCacheDir())
                    + SettingClearDataActivity.getDirectorySize(activity.getExternalCacheDir()));
        } else {
            activity.cacheHelper.clearTable(type);
            String[] tables = Database.STREAM_TABLES;
            if (type.equals(tables[0])) activity.isFavoriteCleared = true;
            else if (type.equals(tables[1])) activity.isRecentCleared = true;
            else if (type.equals(tables[2])) activity.isDownloadCleared = true;
            else if (type.equals(tables[3])) activity.isHistoryCleared = true;
            else activity.isMyListCleared = true;
        }
        activity.progressDialog.dismiss();
        Toasty.makeText(activity, message, 1);
        activity.refreshItems();
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
