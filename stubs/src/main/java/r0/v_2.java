// Stand-in for media3's handler wrapper.
package r0;

import android.os.Handler;

public final class v_2 {
    public Handler a;
}
