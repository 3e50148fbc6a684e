package ui;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.view.WindowCompat;
import androidx.nemosofts.theme.ThemeEngine;

/**
 * Window settings that follow the stored theme.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    /**
     * Dark status and navigation bar icons on the light theme, light ones on the dark theme.
     */
    public static void applyTheme(Activity activity) {
        boolean dark = new ThemeEngine(activity).isDarkMode();
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(!dark);
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightNavigationBars(!dark);
    }

    /**
     * The layouts use the system font, so there is nothing to change.
     */
    public static void applyFont(Activity activity) {
    }

    /**
     * Transparent system bars, so the screen's background shows behind them.
     */
    public static void applyColors(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }
}
