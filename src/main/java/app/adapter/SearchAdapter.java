package app.adapter;

import java.util.ArrayList;

import adapter.EpisodeAdapter;
import app.callbacks.SearchItemListener;
import lantevik.streambox.activity.SearchActivity;

/**
 * The search results, shown like the series grid; a pick goes to the SearchItemListener.
 */
public final class SearchAdapter extends EpisodeAdapter {

    public SearchAdapter(SearchActivity activity, ArrayList items, SearchItemListener listener) {
        super(items, listener::onItemClick);
    }
}
