package app.interfaces;

import java.util.ArrayList;

/**
 * Listener of a list load from the panel: status "1" is success, items is the page.
 */
public interface ItemsLoadListener {
    void onStart();

    void onSearchResult(String status, ArrayList items);
}
