package adapters;

import android.view.View;

/**
 * A local video row: row_category, as a category row.
 */
public final class VideoViewHolder extends CategoryViewHolder {

    public VideoViewHolder(View view) {
        super(view);
    }
}
