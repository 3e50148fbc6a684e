/*
 * Resolves the title and white text colours from resources to packed ARGB ints through
 * Context.getColor.
 */
package androidx.nemosofts.theme;

import android.content.Context;

import lantevik.streambox.R;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int colorTitle(Context context) {
        return context.getColor(R.color.text_title);
    }

    public static int colorWhite(Context context) {
        return context.getColor(R.color.white);
    }
}
