// Stand-in for appcompat's app-locales storage: the language tags the app stored.
package appcompat;

import android.content.Context;

public final class AppLocalesStorageHelper {

    public static String readLocales(Context context) {
        return context.getSharedPreferences("app_locales", Context.MODE_PRIVATE).getString("locales", "");
    }
}
