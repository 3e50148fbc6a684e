package core;

import android.view.View;

import java.util.ArrayList;

import adapter.EpisodeAdapter;
import app.interfaces.ItemsLoadListener;
import lantevik.streambox.activity.SeriesActivity;

/**
 * Receives a page of the series grid (kind 29).
 */
public final class LoadCallback implements ItemsLoadListener {

    public final int kind;
    public final SeriesActivity activity;

    public LoadCallback(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.isBusy = true;
        // The spinner shows only for a first page, so the rows stay visible while more load.
        if (activity.episodeList.isEmpty()) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * pageNumber advances on every successful answer, so an empty or short page leaves the list
     * shorter than the pages asked for, which PaginationListener reads as the end.
     */
    @Override
    public void onSearchResult(String status, ArrayList items) {
        if (activity.isFinishing()) return;
        activity.progressBar.setVisibility(View.GONE);
        if (status.equals("1")) {
            int start = activity.episodeList.size();
            activity.episodeList.addAll(items);
            activity.pageNumber++;
            // Page one (isLoaded false) builds the grid afresh; a further page is inserted.
            if (Boolean.FALSE.equals(activity.isLoaded)) {
                activity.seriesAdapter = new EpisodeAdapter(activity.episodeList, activity.helper::onItemClick);
                activity.episodeRecycler.setAdapter(activity.seriesAdapter);
            } else {
                activity.seriesAdapter.notifyItemRangeInserted(start, items.size());
            }
        }
        activity.updateEmptyState();
        activity.isBusy = false;
    }
}
