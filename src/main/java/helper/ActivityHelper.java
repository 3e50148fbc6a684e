package helper;

import android.app.Activity;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.callbacks.ActionCallback;
import lantevik.streambox.activity.SeriesActivity;

/**
 * Window settings of the full-screen screens.
 */
public final class ActivityHelper {

    public final ActionCallback callback;

    public ActivityHelper(SeriesActivity activity, ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * A series picked in SeriesActivity's grid; the callback (kind 3) opens it.
     */
    public void onItemClick(int position) {
        callback.onItemClick(position);
    }

    /**
     * The screen stays on while the activity is shown.
     */
    public static void configureWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The layout reaches into a display cutout on the short edges.
     */
    public static void configureDisplay(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * The system bars are hidden and come back for a moment on a swipe.
     */
    public static void configureSystemUi(Activity activity) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * The soft keyboard pans the screen so the focused field stays visible.
     */
    public static void configureInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
