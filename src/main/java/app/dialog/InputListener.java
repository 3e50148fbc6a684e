package app.dialog;

import dialogs.DialogCallback;

/**
 * The password dialog's listener: onSuccess when the typed password matches, onEmpty instead of
 * the dialog when no password is set.
 */
public interface InputListener extends DialogCallback {
    void onEmpty();
}
