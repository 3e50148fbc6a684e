// Stand-in for Room's framework SQLite open helper (FrameworkSQLiteOpenHelper).
package sqlite;

import android.content.Context;

public final class FrameworkOpenHelper implements OpenHelper {

    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
