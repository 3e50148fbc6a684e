// Stand-in for appcompat's AppCompatDelegate statics: live delegates, stored locales, sync done.
package appcompat;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;

public abstract class AppCompatDelegate {
    public static final ArraySet<WeakReference<AppCompatDelegate>> activityDelegates = new ArraySet<>();
    public static LocaleListCompat storedAppLocales;
    public static boolean isFrameworkSyncChecked;
}
