package adapters;

import android.view.View;

import androidx.nemosofts.material.ActionRunnable;

import java.util.ArrayList;

import app.ui.ContentAdapter;
import callbacks.HostHolder;
import items.CategoryItem;
import lantevik.streambox.activity.StreamListActivity;

/**
 * Press on a row of a ContentAdapter; kind 0 is a category row of the Live TV or Movies screen,
 * whose streams it loads.
 */
public final class CategoryClickListener implements View.OnClickListener {

    public final ContentAdapter adapter;
    public final CategoryViewHolder holder;
    public final int position;
    public final int kind;

    public CategoryClickListener(ContentAdapter adapter, CategoryViewHolder holder, int position, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StreamListActivity screen = (StreamListActivity) adapter.data;
        screen.categoryId = ((CategoryItem) ((ArrayList) adapter.items).get(position)).id;
        new ActionRunnable(new HostHolder(screen), screen.loadBranch).run();
    }
}
