/*
 * Caches a row_stream row's card, cover image and title once, so adapters such as EpisodeAdapter
 * bind without repeated lookups.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

/**
 * A row_stream row: cover and title.
 */
public final class StreamViewHolder extends RecyclerView.ViewHolder {

    public final View card;
    public final ImageView image;
    public final TextView title;

    public StreamViewHolder(View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.card);
        image = itemView.findViewById(R.id.iv_cover);
        title = itemView.findViewById(R.id.tv_title);
    }
}
