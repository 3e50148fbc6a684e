// Stand-in for media3-ui's player control view: its player, settings popup and settings list.
package controls;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

import app.ui.ContentAdapter;

public final class PlayerControlView extends FrameLayout {
    public Player player;
    public final PopupWindow settingsWindow;
    public ContentAdapter settingsAdapter;

    public PlayerControlView(Context context) {
        super(context);
        this.settingsWindow = new PopupWindow(context);
    }

    /**
     * Calls the player directly with no null check, whereas media3's control view does nothing
     * when there is no player or the speed command is unavailable.
     */
    public static void setPlaybackSpeed(PlayerControlView view, float speed) {
        view.player.setPlaybackSpeed(speed);
    }
}
