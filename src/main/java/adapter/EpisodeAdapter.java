/*
 * Binds a raw list, each element cast to StreamItem, to row_stream cards: the name as title and
 * the cover loaded by Picasso, with one placeholder for a missing and a failed image. A click
 * hands the row's current adapter position to the IntConsumer, which subclasses supply as a method
 * reference.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import adapters.StreamViewHolder;
import items.StreamItem;
import lantevik.streambox.R;

/**
 * The series grid: cover and name of each StreamItem; a click hands its position on.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<StreamViewHolder> {

    /**
     * Raw so subclasses can pass other element types; every element bound here must be a
     * StreamItem, or the cast fails.
     */
    public final ArrayList items;
    /**
     * May be null when a subclass handles clicks itself, as PlaylistAdapter's option list does.
     */
    public final IntConsumer onClick;

    public EpisodeAdapter(ArrayList items, IntConsumer onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        StreamItem item = (StreamItem) items.get(position);
        holder.title.setText(item.name);
        // Picasso refuses an empty path; null shows the placeholder.
        Picasso.get().load(item.cover.isEmpty() ? null : item.cover)
                .placeholder(R.drawable.placeholder_cover).error(R.drawable.placeholder_cover).into(holder.image);
        // The position is read at click time and may be NO_POSITION (-1) during a redraw.
        holder.itemView.setOnClickListener(v -> onClick.accept(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
