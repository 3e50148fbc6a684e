package adapters;

import android.view.View;

import app.ui.ContentAdapter;

/**
 * Long press on a category row of a ContentAdapter (kind 2).
 */
public final class CategoryLongClickListener implements View.OnLongClickListener {

    public CategoryLongClickListener(ContentAdapter adapter, CategoryViewHolder holder, int kind) {
    }

    /**
     * The app gives a category no long-press action: false lets the press end as a
     * plain click.
     */
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
