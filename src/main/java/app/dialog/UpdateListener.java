/*
 * Single-method callback; its onYesClicked takes no arguments.
 */
package app.dialog;

public interface UpdateListener {
    void onYesClicked();
}
