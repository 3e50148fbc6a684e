package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.MultiTargetCallback;
import items.StreamItem;
import lantevik.streambox.R;
import utils.ViewUtils;

/**
 * The channels of an EPG screen: the one at selectedPosition is highlighted, and a press hands
 * its position to the screen's MultiTargetCallback.
 */
public final class ChannelAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    public final ArrayList<StreamItem> channels;
    public final MultiTargetCallback callback;
    public int selectedPosition;

    public ChannelAdapter(ArrayList<StreamItem> channels, MultiTargetCallback callback) {
        this.channels = channels;
        this.callback = callback;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(ViewUtils.inflate(parent, R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.title.setText(channels.get(position).name);
        holder.card.setBackgroundResource(position == selectedPosition ? R.drawable.bg_theme_select : R.drawable.bg_theme);
        holder.card.setOnClickListener(v -> callback.onPositionSelected(position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
