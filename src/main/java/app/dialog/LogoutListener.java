/*
 * Single-method callback; its onYesClicked, unlike ActionListener's, carries no url.
 */
package app.dialog;

public interface LogoutListener {
    void onYesClicked();
}
