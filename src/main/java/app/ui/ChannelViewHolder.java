/*
 * Holds the title, subtitle and image views of one row that a kind-0 ContentAdapter builds for a
 * PlayerControlView. It also sets a SettingRowClickListener, made from this holder and 2, on the
 * whole row, so the listener receives the holder and can reach its fragment.
 */
package app.ui;

import controls.PlayerControlView;
import controls.SettingRowClickListener;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {

    public final PlayerControlView fragment;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;

    public ChannelViewHolder(PlayerControlView fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        // Rows are made focusable only when Util.SDK_INT is below 26. Otherwise the focusability
        // from the layout is kept.
        if (androidx.media3.common.util.Util.SDK_INT < 26) {
            itemView.setFocusable(true);
        }
        this.title = itemView.findViewById(2131362104);
        this.subtitle = itemView.findViewById(2131362131);
        this.image = itemView.findViewById(2131362102);
        itemView.setOnClickListener(new SettingRowClickListener(this, 2));
    }
}
