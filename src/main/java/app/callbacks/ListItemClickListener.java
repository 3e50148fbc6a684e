package app.callbacks;

import android.view.View;

import app.adapter.PlaylistAdapter;
import app.dialog.AppDialogs;
import app.dialog.SelectListener;

/**
 * The list dialog's done button: closes, then hands the marked option's id to the listener.
 */
public final class ListItemClickListener implements View.OnClickListener {

    public final SelectListener listener;
    public final PlaylistAdapter adapter;

    public ListItemClickListener(int code, SelectListener listener, PlaylistAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppDialogs.dismissDialog();
        listener.onSelected(adapter.selectedId);
    }
}
