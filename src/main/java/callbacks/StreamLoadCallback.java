package callbacks;

import android.view.View;

import androidx.nemosofts.material.ActionRunnable;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.ArrayList;

import app.interfaces.ItemsLoadListener;
import app.ui.ContentAdapter;
import items.CategoryItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.StreamListActivity;

/**
 * Listener of the lists that DataLoader loads, by kind: 0 the categories of a StreamListActivity
 * (the first one is then loaded), 1 the streams of its category, 2 the get_vod_info answer of a
 * DetailsMovieActivity.
 */
public final class StreamLoadCallback implements ItemsLoadListener {

    public final Object target;
    public final int kind;

    public StreamLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        if (this.kind == 2) return;
        StreamListActivity screen = (StreamListActivity) this.target;
        screen.progressBar.setVisibility(View.VISIBLE);
        screen.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onSearchResult(String status, ArrayList items) {
        switch (this.kind) {
            case 0:
                StreamListActivity categoryScreen = (StreamListActivity) this.target;
                if (categoryScreen.isFinishing()) return;
                if (items.isEmpty()) {
                    categoryScreen.progressBar.setVisibility(View.GONE);
                    categoryScreen.emptyText.setVisibility(View.VISIBLE);
                    return;
                }
                categoryScreen.categoryRecycler.setAdapter(new ContentAdapter(categoryScreen, items, null));
                categoryScreen.categoryId = ((CategoryItem) items.get(0)).id;
                new ActionRunnable(new HostHolder(categoryScreen), categoryScreen.loadBranch).run();
                return;
            case 1:
                StreamListActivity screen = (StreamListActivity) this.target;
                if (screen.isFinishing()) return;
                screen.progressBar.setVisibility(View.GONE);
                screen.streams = items;
                screen.streamRecycler.setAdapter(new ContentAdapter(items, new StreamSelectCallback(screen, screen.pickKind)));
                screen.emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            default:
                DetailsMovieActivity details = (DetailsMovieActivity) this.target;
                if (details.isFinishing()) return;
                JSONObject info = items.isEmpty() ? null : ((JSONObject) items.get(0)).optJSONObject("info");
                if (info == null) {
                    details.plot.setText(R.string.error_no_data_found);
                    return;
                }
                details.title.setText(info.optString("name"));
                details.plot.setText(info.optString("plot"));
                details.info.setText(info.optString("genre") + "  " + info.optString("duration") + "  " + info.optString("rating"));
                details.extension = ((JSONObject) items.get(0)).optJSONObject("movie_data").optString("container_extension", details.extension);
                String cover = info.optString("movie_image");
                if (!cover.isEmpty()) Picasso.get().load(cover).placeholder(R.drawable.placeholder_cover).into(details.cover);
        }
    }
}
