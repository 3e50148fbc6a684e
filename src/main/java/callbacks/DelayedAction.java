package callbacks;

import lantevik.streambox.activity.SeriesActivity;
import loader.SeriesLoader;
import app.profile.TaggedCallback;

/**
 * Work that SeriesActivity posts to the main loop: kind 2 loads the categories (the result
 * reaches TaggedCallback's default branch); 1 selects the category at selectedIndex once its lock
 * is passed; 0 loads page one of the selected category.
 */
public final class DelayedAction implements Runnable {

    public final int kind;
    public final SeriesActivity activity;

    public DelayedAction(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        switch (kind) {
            case 2:
                new SeriesLoader(activity, new TaggedCallback(activity, 0)).start();
                return;
            case 1:
                activity.selectCategory(activity.selectedIndex);
                return;
            default:
                activity.pageNumber = 1;
                activity.isLoaded = false;
                activity.needsReload = false;
                activity.loadSeries();
        }
    }
}
