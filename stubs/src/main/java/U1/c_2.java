// Stand-in for androidx's profile installer entry; this build ships no baseline profile, and says so.
package U1;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class c_2 {
    public static final m4.d_2 a = new m4.d_2();

    public static void t(Context context, S1.d_2 executor, m4.d_2 diagnostics, boolean forceWriteProfile) {
        executor.execute(() -> diagnostics.onResultReceived(ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND, null));
    }
}
