package callbacks;

import lantevik.streambox.activity.LocalStorageActivity;

/**
 * Carries the local storage screen to ContentAdapter kind 3, whose clicks play from its videoList.
 */
public final class LocalStorageCallback {

    public final LocalStorageActivity activity;

    public LocalStorageCallback(LocalStorageActivity activity) {
        this.activity = activity;
    }
}
