package state;

import java.util.ArrayList;

/**
 * State shared between screens: the episode queue handed to the player, the ad shown by
 * AppDialogs.showAdDialog, and the recreate request raised by a theme change.
 */
public final class PlayerState {

    public static ArrayList episodes = new ArrayList();
    public static int position = 0;

    /**
     * Both must be set, and non-empty, for the ad dialog to show.
     */
    public static String adImageUrl = "", adLink = "";

    /**
     * Raised by SettingUIActivity.applyTheme; SettingActivity.onResume clears it and sets restored.
     */
    public static Boolean pendingRecreate = false, restored = false;

    private PlayerState() {
    }
}
