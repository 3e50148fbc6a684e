/*
 * Lists the clear-data SettingItems as icon and title rows, reusing SettingsAdapter.Holder for the
 * views, and reports a clicked row's position to MultiTargetCallback.onPositionSelected.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.MultiTargetCallback;
import item.SettingItem;
import lantevik.streambox.R;

/**
 * The clear-data rows; a click hands the row's position to the callback.
 */
public final class ClearAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {

    public final ArrayList<SettingItem> items;
    public final MultiTargetCallback callback;

    public ClearAdapter(ArrayList<SettingItem> items, MultiTargetCallback callback, int kind) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public SettingsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // row_category must hold both tv_title and iv_icon, since Holder looks up both.
        return new SettingsAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(SettingsAdapter.Holder holder, int position) {
        holder.title.setText(items.get(position).title);
        holder.icon.setImageResource(items.get(position).icon);
        // The index is taken when clicked, so it matches the row's current place in items; during
        // a pending redraw it can be NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> callback.onPositionSelected(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
