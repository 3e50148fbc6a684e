// Stand-in for media3-ui's settings row click listener: a click opens the settings popup at the row.
package controls;

import android.view.View;

import app.ui.ChannelViewHolder;

public final class SettingRowClickListener implements View.OnClickListener {
    public final ChannelViewHolder holder;

    public SettingRowClickListener(ChannelViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.fragment.settingsWindow.showAsDropDown(view);
    }
}
