package app.callbacks;

import android.content.Intent;

import items.StreamItem;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.FilterActivity;

/**
 * Press on a row of a PlaylistAdapter list, by kind: 1 opens the details of a FilterActivity
 * movie.
 */
public final class ItemClickListener {

    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onItemClick(int position) {
        FilterActivity activity = (FilterActivity) this.target;
        StreamItem movie = activity.items.get(position);
        activity.startActivity(new Intent(activity, DetailsMovieActivity.class).putExtra("stream_id", movie.id).putExtra("stream_name", movie.name));
    }
}
