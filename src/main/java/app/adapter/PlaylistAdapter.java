package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.callbacks.ItemClickListener;
import app.callbacks.ItemClickListenerTwo;
import app.item.OptionItem;
import adapters.StreamViewHolder;
import items.StreamItem;
import lantevik.streambox.R;

/**
 * Kind 0: the list dialog's options, the one with the current id marked; a click marks another.
 * Kinds 1 and 2: the stream rows of FilterActivity and FilterPlaylistActivity; a click hands the
 * position to their listener.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter<StreamViewHolder> {

    public final int kind;
    public final ArrayList items;
    public final Object listener;
    public int selectedId;

    public PlaylistAdapter(Context context, ArrayList<OptionItem> options, int currentId) {
        this(0, options, null);
        this.selectedId = currentId;
    }

    public PlaylistAdapter(Context context, ArrayList<StreamItem> items, ItemClickListener listener) {
        this(1, items, listener);
    }

    public PlaylistAdapter(Context context, ArrayList<StreamItem> items, ItemClickListenerTwo listener) {
        this(2, items, listener);
    }

    private PlaylistAdapter(int kind, ArrayList items, Object listener) {
        this.kind = kind;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.row_option : R.layout.row_stream;
        return new StreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        switch (kind) {
            case 0:
                OptionItem option = (OptionItem) items.get(position);
                boolean marked = option.id == selectedId;
                holder.title.setText(option.title);
                holder.itemView.setBackgroundResource(marked ? R.drawable.bg_theme_select : R.drawable.bg_theme);
                holder.itemView.setOnClickListener(v -> {
                    selectedId = option.id;
                    notifyDataSetChanged();
                });
                return;
            default:
                StreamItem item = (StreamItem) items.get(position);
                holder.title.setText(item.name);
                // Picasso refuses an empty path; null shows the placeholder.
                Picasso.get().load(item.cover == null || item.cover.isEmpty() ? null : item.cover)
                        .placeholder(R.drawable.placeholder_cover).error(R.drawable.placeholder_cover).into(holder.image);
                holder.itemView.setOnClickListener(v -> {
                    if (kind == 1) ((ItemClickListener) listener).onItemClick(holder.getAdapterPosition());
                    else ((ItemClickListenerTwo) listener).onItemClick(holder.getAdapterPosition());
                });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
