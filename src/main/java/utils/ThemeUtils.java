/*
 * Helpers for the current activity that use the stored theme and settings. getBackgroundResource
 * picks a background drawable by theme page. showMenu opens the menu dialog, and each code it
 * returns is handled in onMenu. onMenu builds a fresh PrefHelper on every selection, so it always
 * uses the latest source type and account. The codes are: go home for the stored source type,
 * recreate the screen, open settings, toggle zoom, or show account info.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.theme.ThemeEngine;

import app.dialog.AppDialogs;
import lantevik.streambox.R;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SingleStreamActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import v4.PrefHelper;

public final class ThemeUtils {

    /**
     * The index is the theme page, so the order must match pages 0 to 3.
     */
    private static final int[] BACKGROUNDS = {R.drawable.bg_page_1, R.drawable.bg_page_2, R.drawable.bg_page_3, R.drawable.bg_page_4};

    private ThemeUtils() {
    }

    /**
     * The screen background of the stored theme page (0 to 3).
     */
    public static int getBackgroundResource(Activity activity) {
        // A stored page outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return BACKGROUNDS[new ThemeEngine(activity).getThemePage()];
    }

    /**
     * The Home key's menu: home, reload, settings, zoom and info, acting on this screen.
     */
    public static void showMenu(Activity activity) {
        AppDialogs.showMenuDialog(activity, code -> onMenu(activity, code));
    }

    private static void onMenu(Activity activity, int code) {
        PrefHelper prefs = new PrefHelper(activity, 25);
        switch (code) {
            case 0:
                String type = prefs.getSourceType();
                // "playlist" and "single_stream" each have their own home. Any other value,
                // including "none" or "one_ui", leads to OneUIActivity.
                Class<?> home = type.equals("playlist") ? PlaylistActivity.class
                        : type.equals("single_stream") ? SingleStreamActivity.class : OneUIActivity.class;
                // CLEAR_TOP finishes the screens above the home activity if it is already in the
                // task.
                activity.startActivity(new Intent(activity, home).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return;
            case 1:
                activity.recreate();
                return;
            case 2:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            case 3:
                // Toggles a 10 % zoom of the whole screen.
                View content = activity.findViewById(android.R.id.content);
                // Only the X scale is checked. At 1 both axes become 1.1, and at anything else
                // they go back to 1.
                float scale = content.getScaleX() == 1f ? 1.1f : 1f;
                content.setScaleX(scale);
                content.setScaleY(scale);
                return;
            default:
                // Every code above 3 shows this toast. With the demo account it reads "demo on "
                // followed by the panel URL.
                Toasty.makeText(activity, activity.getString(R.string.menu_info_account, prefs.getUserName(), prefs.getUrl()), Toast.LENGTH_LONG);
        }
    }
}
