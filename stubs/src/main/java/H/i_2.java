// Stand-in for appcompat's app-locales storage: the language tags the app stored.
package H;

import android.content.Context;

public final class i_2 {

    public static String e(Context context) {
        return context.getSharedPreferences("app_locales", Context.MODE_PRIVATE).getString("locales", "");
    }
}
