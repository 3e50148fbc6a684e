/*
 * Shows each SettingItem as an icon and title tile and gives every tile an ItemClickListener built
 * from this adapter, the item and its bound position. The nested Holder, caching the title and
 * icon of a row_category row, is shared with ClearAdapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.ItemClickListener;
import handlers.ItemSelectListener;
import item.SettingItem;
import lantevik.streambox.R;

/**
 * The settings grid: one tile per entry; a click goes through ItemClickListener action 2, which
 * reads the entry back from listener.items.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {

    public final ArrayList<SettingItem> items;
    public final ItemSelectListener listener;

    public SettingsAdapter(Context context, ArrayList<SettingItem> items, ItemSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SettingItem item = items.get(position);
        holder.title.setText(item.title);
        holder.icon.setImageResource(item.icon);
        // The position is fixed when the row is bound, not read at click time, so rows must be
        // rebound whenever items is reordered.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The layout must contain tv_title and iv_icon; otherwise findViewById gives null and binding
     * throws.
     */
    public static final class Holder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final ImageView icon;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            icon = view.findViewById(R.id.iv_icon);
        }
    }
}
