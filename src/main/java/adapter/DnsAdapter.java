/*
 * Shows each DnsItem's name and URL in a row_category card, marks the card at selectedPosition and
 * passes a clicked card's position to MultiTargetCallback.onPositionSelected. The adapter never
 * moves the mark itself; whoever changes selectedPosition must then notify the adapter for the
 * backgrounds to change.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callbacks.MultiTargetCallback;
import item.DnsItem;
import lantevik.streambox.R;

/**
 * The server addresses of the sign-in screen; a pick goes to the callback's onPositionSelected.
 */
public final class DnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<DnsItem> list;
    public final MultiTargetCallback callback;
    /**
     * Starts at 0, so the first entry is marked until it is changed.
     */
    public int selectedPosition;

    public DnsAdapter(Context context, List<DnsItem> list, MultiTargetCallback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the card the parent's layout params,
        // which the next line edits; a null parent would leave them null.
        View card = LayoutInflater.from(context).inflate(R.layout.row_category, parent, false);
        // The list runs across the screen, so each entry is as wide as its texts.
        card.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // An anonymous holder suffices because binding looks up both text views on itemView each
        // time.
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View card = holder.itemView;
        ((TextView) card.findViewById(R.id.tv_title)).setText(list.get(position).name);
        ((TextView) card.findViewById(R.id.tv_subtitle)).setText(list.get(position).url);
        card.setBackgroundResource(position == selectedPosition ? R.drawable.bg_theme_select : R.drawable.bg_theme);
        // The position is read when clicked, so it follows the card's current place; it may be
        // NO_POSITION (-1) during a redraw.
        card.setOnClickListener(v -> callback.onPositionSelected(holder.getAdapterPosition()));
    }
}
