// Stand-in for Room's framework SQLite open helper.
package c2;

import android.content.Context;

public final class g_2 implements b2.c_2 {

    public g_2(Context context, String name, A0.n_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
