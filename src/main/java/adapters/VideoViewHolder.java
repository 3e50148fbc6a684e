package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

/**
 * A local video row (row_category).
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final View card;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public VideoViewHolder(View view) {
        super(view);
        card = view.findViewById(R.id.card);
        icon = view.findViewById(R.id.iv_icon);
        title = view.findViewById(R.id.tv_title);
        subtitle = view.findViewById(R.id.tv_subtitle);
    }
}
