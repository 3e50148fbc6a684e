package app.callbacks;

import android.content.Intent;

import items.StreamItem;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;

/**
 * A playlist entry picked in FilterPlaylistActivity (kind 4) plays in the player; the entry's id
 * is its stream URL.
 */
public final class ItemClickListenerTwo {

    public final FilterPlaylistActivity activity;
    public final int kind;

    public ItemClickListenerTwo(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onItemClick(int position) {
        StreamItem item = activity.items.get(position);
        Intent intent = new Intent(activity, ExoPlayerActivity.class);
        intent.putExtra("player_type", "movie");
        intent.putExtra("video_name", item.name);
        intent.putExtra("video_url", item.id);
        activity.startActivity(intent);
    }
}
