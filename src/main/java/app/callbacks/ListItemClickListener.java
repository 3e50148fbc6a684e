package app.callbacks;

import android.view.View;

import app.adapter.PlaylistAdapter;
import app.dialog.AppDialogs;
import app.dialog.SelectListener;

/**
 * The list dialog's done button: hands the marked option's id to the listener and closes.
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
        listener.onSelected(adapter.selectedId);
        AppDialogs.dismissDialog();
    }
}
