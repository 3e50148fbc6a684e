package app.adapter;

import java.util.ArrayList;

import adapter.CategoryAdapter;
import app.callbacks.CategoryClickListener;
import item.SeriesCategory;
import lantevik.streambox.activity.SeriesActivity;

/**
 * The name TaggedCallback builds the series category list under; the adapter is CategoryAdapter.
 */
public final class ListAdapterTwo extends CategoryAdapter {

    public ListAdapterTwo(SeriesActivity activity, ArrayList<SeriesCategory> items, CategoryClickListener listener) {
        super(activity, items, listener);
    }
}
