// Stand-in for a media router dialog that closes when the screen goes off.
package androidx.mediarouter.app;

import android.app.Dialog;
import android.content.Context;

public final class RouteDialog extends Dialog {

    public RouteDialog(Context context) {
        super(context);
    }
}
