package callbacks;

import android.content.Intent;

import items.StreamItem;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.StreamListActivity;

/**
 * The pick of a row in a ContentAdapter kind 1 list, by kind: 0 plays a Live TV channel in the
 * live player, 1 opens a movie's details, 2 plays a RadioActivity station.
 */
public final class StreamSelectCallback {

    public final Object target;
    public final int kind;
    /**
     * A row reaches the pick as fragment.listener.select(position); both are this callback.
     */
    public final StreamSelectCallback fragment = this, listener = this;

    public StreamSelectCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void select(int position) {
        if (this.kind == 2) {
            ((RadioActivity) this.target).play(position);
            return;
        }
        StreamListActivity screen = (StreamListActivity) this.target;
        StreamItem stream = screen.streams.get(position);
        screen.startActivity(new Intent(screen, this.kind == 0 ? ExoPlayerLiveActivity.class : DetailsMovieActivity.class)
                .putExtra("stream_id", stream.id).putExtra("stream_name", stream.name));
    }
}
