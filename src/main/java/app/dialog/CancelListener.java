/*
 * Callback interface with a single onCancel method that takes no arguments.
 */
package app.dialog;

public interface CancelListener {
    void onCancel();
}
