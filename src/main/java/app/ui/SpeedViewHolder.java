package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class SpeedViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;

    public final View checkmark;

    public SpeedViewHolder(View itemView) {
        super(itemView);
        // Same rule as the channel rows: focusable is set only when Util.SDK_INT is below 26.
        if (androidx.media3.common.util.Util.SDK_INT < 26) {
            itemView.setFocusable(true);
        }
        this.title = itemView.findViewById(2131362134);
        this.checkmark = itemView.findViewById(2131362088);
    }
}
