package app.callbacks;

import app.dialog.OrderListener;
import lantevik.streambox.activity.SeriesActivity;

/**
 * The order dialog of SeriesActivity (kind 4): the order is already stored, so the selected
 * category is loaded again in it.
 */
public final class SeriesActivityCallback implements OrderListener {

    public final int kind;
    public final SeriesActivity activity;

    public SeriesActivityCallback(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onOrderChanged(boolean newestFirst) {
        activity.selectCategory(activity.selectedIndex);
    }
}
