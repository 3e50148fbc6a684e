package v4;

import android.content.Context;

/**
 * The settings helper under the name the sign-in and newer settings screens give it.
 */
public class PreferenceManager extends PrefHelper {

    public PreferenceManager(Context context, int kind) {
        super(context, kind);
    }
}
