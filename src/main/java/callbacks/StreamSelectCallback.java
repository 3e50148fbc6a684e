package callbacks;

import android.content.Intent;

import items.StreamItem;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.RadioActivity;

/**
 * The pick of a row in a ContentAdapter kind 1 list, by kind: 0 plays a LiveTvActivity channel in
 * the live player, 1 opens a MovieActivity movie's details, 2 plays a RadioActivity station.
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
        switch (this.kind) {
            case 0:
                LiveTvActivity liveTvActivity = (LiveTvActivity) this.target;
                StreamItem channel = liveTvActivity.streams.get(position);
                liveTvActivity.startActivity(new Intent(liveTvActivity, ExoPlayerLiveActivity.class).putExtra("stream_id", channel.id).putExtra("stream_name", channel.name));
                return;
            case 1:
                MovieActivity movieActivity = (MovieActivity) this.target;
                StreamItem movie = movieActivity.streams.get(position);
                movieActivity.startActivity(new Intent(movieActivity, DetailsMovieActivity.class).putExtra("stream_id", movie.id).putExtra("stream_name", movie.name));
                return;
            default:
                ((RadioActivity) this.target).play(position);
        }
    }
}
