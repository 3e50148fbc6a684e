package adapters;

import android.view.View;

import app.ui.ContentAdapter;

/**
 * Long press on a row of a ContentAdapter; kind 2 is a category row.
 */
public final class CategoryLongClickListener implements View.OnLongClickListener {

    public final ContentAdapter adapter;
    public final CategoryViewHolder holder;
    public final int kind;

    public CategoryLongClickListener(ContentAdapter adapter, CategoryViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * A category has no long-press action: false lets the press end as a plain click.
     */
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
