// Stand-in for media3-ui's settings row click listener: a click opens the settings popup at the row.
package app.ui;

import android.view.View;

public final class j implements View.OnClickListener {
    public final ChannelViewHolder holder;

    public j(ChannelViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.fragment.C.showAsDropDown(view);
    }
}
