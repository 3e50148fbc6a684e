// Stand-in for a library network monitor and the handler its work runs on.
package network;

import android.os.Handler;

public final class ConnectivityState {
    public Handler handler;
}
