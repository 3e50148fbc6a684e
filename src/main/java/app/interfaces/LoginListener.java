package app.interfaces;

import java.util.ArrayList;

/**
 * Listener of a sign-in: status "1" is success, message says why not, items are what it loaded.
 */
public interface LoginListener {
    void onStart();

    void onLoginResult(String status, String message, ArrayList items);
}
