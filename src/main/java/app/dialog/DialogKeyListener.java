package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keys of the menu dialog, which is not cancelable: back closes it.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public DialogKeyListener(MenuListener listener) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) AppDialogs.dismissDialog();
        return true;
    }
}
