// Stand-in for media3-ui's player control view: its player, settings popup and settings list.
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

public final class x_2 extends FrameLayout {
    public Player B0;
    public final PopupWindow C;
    public ContentAdapter x;

    public x_2(Context context) {
        super(context);
        this.C = new PopupWindow(context);
    }

    public static void a(x_2 view, float speed) {
        view.B0.setPlaybackSpeed(speed);
    }
}
