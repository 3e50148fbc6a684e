package adapters;

import android.view.View;

import java.util.ArrayList;

import app.ui.ContentAdapter;
import items.CategoryItem;
import lantevik.streambox.activity.StreamListActivity;

/**
 * Press on a row of a ContentAdapter; kind 0 is a category row of the Live TV or Movies screen,
 * whose streams it shows.
 */
public final class CategoryClickListener implements View.OnClickListener {

    public final ContentAdapter adapter;
    public final int position;

    public CategoryClickListener(ContentAdapter adapter, CategoryViewHolder holder, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((StreamListActivity) adapter.data).showCategory(((CategoryItem) ((ArrayList) adapter.items).get(position)).id);
    }
}
