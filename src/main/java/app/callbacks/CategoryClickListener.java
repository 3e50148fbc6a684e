package app.callbacks;

import lantevik.streambox.activity.SeriesActivity;

/**
 * A click on the series category list (kind 5) picks that category; a locked one asks for the
 * parental password first.
 */
public final class CategoryClickListener {

    public final int kind;
    public final SeriesActivity activity;

    public CategoryClickListener(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onItemClick(int position) {
        // NO_POSITION while the list is being redrawn.
        if (position < 0) return;
        activity.selectedIndex = position;
        activity.checkSelectedSeries();
    }
}
