/*
 * Caches the card, icon, title and subtitle views of a row_category row once per holder, so
 * binding skips repeated view-tree searches.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.R;

/**
 * A row_category row: icon, title and subtitle.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final View card;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        // Looked up inside itemView, so card may be a child of the row rather than the row itself.
        card = itemView.findViewById(R.id.card);
        icon = itemView.findViewById(R.id.iv_icon);
        title = itemView.findViewById(R.id.tv_title);
        subtitle = itemView.findViewById(R.id.tv_subtitle);
    }
}
