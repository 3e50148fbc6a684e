package callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.nemosofts.material.ActionRunnable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.activity.SeriesActivity;
import loader.SeriesLoader;

/**
 * Asks for the next page of the series grid once the last visible row is within threshold items
 * of the end.
 */
public final class PaginationListener extends RecyclerView.OnScrollListener {

    public final SeriesActivity activity;
    public final GridLayoutManager layoutManager;
    public final int threshold;

    public PaginationListener(SeriesActivity activity, GridLayoutManager layoutManager, int threshold) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = layoutManager.getItemCount();
        // Every answered page advanced pageNumber; fewer items than full pages means the last one
        // was short or empty.
        boolean over = activity.episodeList.size() < (activity.pageNumber - 1) * SeriesLoader.LIMIT;
        if (activity.isBusy || over || count == 0) return;
        if (layoutManager.findLastVisibleItemPosition() >= count - threshold) {
            activity.isBusy = true;
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(new HostHolder(activity), 26));
        }
    }
}
