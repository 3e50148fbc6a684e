// Stand-in for Room's framework SQLite open helper: holds what it opens.
package c2;

import android.content.Context;

public final class g_2 implements b2.c_2 {
    public final Context context;
    public final String name;
    public final A0.n_2 callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public g_2(Context context, String name, A0.n_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
