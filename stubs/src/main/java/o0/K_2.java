// Stand-in for media3's MIME type normalisation (MIME types are case-insensitive).
package o0;

import java.util.Locale;

public final class K_2 {

    public static String p(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT);
    }
}
