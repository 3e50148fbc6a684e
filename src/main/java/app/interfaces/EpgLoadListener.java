package app.interfaces;

import java.util.ArrayList;

/**
 * Listener of a channel's programme guide; the list is empty when there is none.
 */
public interface EpgLoadListener {
    void onStart();

    void onEpgLoaded(ArrayList epg);
}
