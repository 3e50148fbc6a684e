// Stand-in for appcompat's AppCompatDelegate statics: live delegates, stored locales, sync done.
package i;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;

public abstract class p_2 {
    public static final ArraySet<WeakReference<p_2>> y = new ArraySet<>();
    public static LocaleListCompat u;
    public static boolean x;
}
