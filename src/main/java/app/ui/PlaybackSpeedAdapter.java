/*
 * Lists playback speed labels for a PlayerControlView and marks the row at selectedIndex as
 * selected, with a visible checkmark. Each row gets an ItemClickListener with action 0, which
 * applies speeds[position], so speeds needs an entry for every label.
 */
package app.ui;

import controls.PlayerControlView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class PlaybackSpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String[] labels;
    public final float[] speeds;
    /**
     * The constructor does not set this, so it starts at 0 and the first row is marked until other
     * code changes it.
     */
    public int selectedIndex;
    public final PlayerControlView fragment;

    public PlaybackSpeedAdapter(PlayerControlView fragment, String[] labels, float[] speeds) {
        this.fragment = fragment;
        this.labels = labels;
        this.speeds = speeds;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.fragment.getContext()).inflate(2131558537, parent, false);
        return new SpeedViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpeedViewHolder speedViewHolder = (SpeedViewHolder) holder;
        if (position < this.labels.length) {
            speedViewHolder.title.setText(this.labels[position]);
        }
        // Every bind sets both the selected state and the checkmark, so a recycled holder never
        // keeps a stale mark. INVISIBLE keeps the checkmark's space in the layout.
        if (position == this.selectedIndex) {
            speedViewHolder.itemView.setSelected(true);
            speedViewHolder.checkmark.setVisibility(View.VISIBLE);
        } else {
            speedViewHolder.itemView.setSelected(false);
            speedViewHolder.checkmark.setVisibility(View.INVISIBLE);
        }
        speedViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public final int getItemCount() {
        return this.labels.length;
    }
}
