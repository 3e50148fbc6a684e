package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import app.dialog.InputListener;
import callbacks.DelayedAction;
import item.SeriesCategory;
import items.StreamItem;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.SeriesActivity;

/**
 * Callbacks of SeriesActivity: kind 0 takes the category filter's result, 2 the locked-category
 * password dialog, 3 opens a series picked in the grid.
 */
public final class ActionCallback implements ActivityResultCallback<ActivityResult>, InputListener {

    public final int kind;
    public final SeriesActivity activity;

    public ActionCallback(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The filter returns the chosen categories; the list keeps the three fixed entries followed by
     * those, and the first chosen one is picked as a click picks it. Cancelling changes nothing.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || activity.categoryAdapter == null) return;
        ArrayList<String> ids = data.getStringArrayListExtra("category_ids");
        ArrayList<String> names = data.getStringArrayListExtra("category_names");
        ArrayList<SeriesCategory> fixed = new ArrayList<>(activity.categories.subList(0, 3));
        activity.categories.clear();
        activity.categories.addAll(fixed);
        for (int i = 0; i < ids.size(); i++) activity.categories.add(new SeriesCategory(ids.get(i), names.get(i)));
        // Redraws the new list with nothing marked until the pick passes its lock.
        activity.categoryAdapter.setSelectedPosition(-1);
        activity.selectedIndex = activity.categories.size() > 3 ? 3 : 0;
        activity.checkSelectedSeries();
    }

    @Override
    public void onSuccess() {
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, 1), 0);
    }

    /**
     * No parental password is set, so the category opens without one.
     */
    @Override
    public void onEmpty() {
        onSuccess();
    }

    public void onItemClick(int position) {
        StreamItem item = (StreamItem) activity.episodeList.get(position);
        activity.startActivity(new Intent(activity, DetailsSeriesActivity.class)
                .putExtra("series_id", item.id).putExtra("series_name", item.name).putExtra("series_cover", item.cover));
    }
}
