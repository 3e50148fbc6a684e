/*
 * Decodes Base64 text to a UTF-8 string; malformed input makes Base64.decode throw
 * IllegalArgumentException.
 */
package androidx.nemosofts.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class EncrypterUtils {

    private EncrypterUtils() {
    }

    /**
     * The panel sends EPG titles Base64 encoded.
     */
    public static String decodeBase64(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
