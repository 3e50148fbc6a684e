package app.callbacks;

import lantevik.streambox.activity.SeriesActivity;

/**
 * A click on the series category list (kind 5) selects that category.
 */
public final class CategoryClickListener {

    public final int kind;
    public final SeriesActivity activity;

    public CategoryClickListener(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onItemClick(int position) {
        activity.selectCategory(position);
    }
}
