package app.interfaces;

import java.util.ArrayList;

/**
 * Listener of a category load from the panel: status "1" is success.
 */
public interface CategoryLoadListener {
    void onStart();

    void onSearchResult(String status, ArrayList categories);
}
