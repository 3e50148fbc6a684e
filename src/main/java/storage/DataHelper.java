package storage;

import android.content.Context;

import data.Database;

/**
 * The app's local store under the name the category list gives it.
 */
public final class DataHelper extends Database {

    public DataHelper(Context context) {
        super(context);
    }
}
