// Stand-in for media3's Util.SDK_INT.
package r0;

import android.os.Build;

public final class x_2 {
    public static final int a_4 = Build.VERSION.SDK_INT;
}
