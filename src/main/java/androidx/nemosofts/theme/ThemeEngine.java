/*
 * Reads and writes theme settings in the shared preferences file named by PrefHelper.NAME; writes
 * use apply, so they are saved in the background.
 */
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

import v4.PrefHelper;

/**
 * The dark mode flag and the theme page (0 to 3), kept in the app's settings.
 */
public class ThemeEngine {

    public final SharedPreferences prefs;

    public ThemeEngine(Context context) {
        this.prefs = context.getSharedPreferences(PrefHelper.NAME, Context.MODE_PRIVATE);
    }

    public boolean isDarkMode() {
        // Dark mode stays on until set otherwise.
        return prefs.getBoolean("theme_mode", true);
    }

    public void setThemeMode(Boolean isDark) {
        // A null argument is stored as false.
        prefs.edit().putBoolean("theme_mode", Boolean.TRUE.equals(isDark)).apply();
    }

    public int getThemePage() {
        // The page is 0 until one is saved.
        return prefs.getInt("theme_page", 0);
    }

    public void setThemePage(int page) {
        prefs.edit().putInt("theme_page", page).apply();
    }
}
