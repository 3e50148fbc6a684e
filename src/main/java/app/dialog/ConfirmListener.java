/*
 * Callback that AppDialogs.showConfirmDialog takes, and that ResetSettingsListener implements.
 */
package app.dialog;

public interface ConfirmListener {
    void onYesClicked();
}
