package helper;

import android.content.Context;

import data.Database;

/**
 * The clear-data screen's handle on the local store.
 */
public final class CacheHelper extends Database {

    public CacheHelper(Context context) {
        super(context);
    }
}
