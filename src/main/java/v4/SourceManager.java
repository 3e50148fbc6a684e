package v4;

import android.content.Context;

/**
 * The settings helper under the name the settings screens give it.
 */
public class SourceManager extends PrefHelper {

    public SourceManager(Context context, int kind) {
        super(context, kind);
    }
}
