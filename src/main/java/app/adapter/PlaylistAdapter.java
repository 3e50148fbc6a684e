/*
 * Extends EpisodeAdapter with a mode fixed by the constructor: with options it inflates row_option
 * rows, marks the option whose id equals selectedId and moves the mark on click; with stream items
 * it defers wholly to EpisodeAdapter, adapting either listener type to its IntConsumer. optionList
 * routes both creation and binding.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import adapter.EpisodeAdapter;
import app.callbacks.ItemClickListener;
import app.callbacks.ItemClickListenerTwo;
import app.item.OptionItem;
import adapters.StreamViewHolder;
import items.StreamItem;
import lantevik.streambox.R;

/**
 * Either the list dialog's options, the one with the current id marked (a click marks another),
 * or the stream rows of FilterActivity and FilterPlaylistActivity, shown like the series grid (a
 * click hands the position to their listener).
 */
public final class PlaylistAdapter extends EpisodeAdapter {

    public final boolean optionList;
    /**
     * An option id, not a list position; starts as currentId and changes on each option click.
     */
    public int selectedId;

    public PlaylistAdapter(Context context, ArrayList<OptionItem> options, int currentId) {
        // No IntConsumer, because option clicks are handled in onBindViewHolder instead.
        super(options, null);
        this.optionList = true;
        this.selectedId = currentId;
    }

    public PlaylistAdapter(Context context, ArrayList<StreamItem> items, ItemClickListener listener) {
        super(items, listener::onItemClick);
        this.optionList = false;
    }

    public PlaylistAdapter(Context context, ArrayList<StreamItem> items, ItemClickListenerTwo listener) {
        super(items, listener::onItemClick);
        this.optionList = false;
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (!optionList) return super.onCreateViewHolder(parent, viewType);
        return new StreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_option, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        if (!optionList) {
            super.onBindViewHolder(holder, position);
            return;
        }
        OptionItem option = (OptionItem) items.get(position);
        // Example: ids 1, 2, 3 with selectedId 2 mark only the second row; clicking the third sets
        // selectedId to 3.
        boolean marked = option.id == selectedId;
        holder.title.setText(option.title);
        holder.itemView.setBackgroundResource(marked ? R.drawable.bg_theme_select : R.drawable.bg_theme);
        holder.itemView.setOnClickListener(v -> {
            selectedId = option.id;
            // A full rebind clears the old mark as well as drawing the new one.
            notifyDataSetChanged();
        });
    }
}
