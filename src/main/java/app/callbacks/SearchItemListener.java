/*
 * Opens the details screen for a series picked from the search results. The position indexes the
 * list handed in at construction, and the picked entry's id, name and cover go to the details
 * screen as the extras series_id, series_name and series_cover.
 */
package app.callbacks;

import android.content.Intent;

import java.util.ArrayList;

import items.StreamItem;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.SearchActivity;

/**
 * A pick in the search results (kind 2: series) opens its details.
 */
public final class SearchItemListener {

    public final int kind;
    public final SearchActivity activity;
    public final ArrayList items;

    public SearchItemListener(SearchActivity activity, ArrayList items, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }

    public void onItemClick(int position) {
        // The raw list has to hold StreamItem objects, and the position has to lie inside it.
        StreamItem item = (StreamItem) items.get(position);
        activity.startActivity(new Intent(activity, DetailsSeriesActivity.class)
                .putExtra("series_id", item.id).putExtra("series_name", item.name).putExtra("series_cover", item.cover));
    }
}
