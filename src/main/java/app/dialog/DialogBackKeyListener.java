package app.dialog;

import android.view.View;

/**
 * A menu entry: closes the menu, then hands its code to the menu listener.
 */
public final class DialogBackKeyListener implements View.OnClickListener {

    public final MenuListener listener;
    public final int code;

    public DialogBackKeyListener(MenuListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        AppDialogs.dismissDialog();
        listener.onMenuSelected(code);
    }
}
