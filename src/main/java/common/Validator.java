/*
 * Null and zero-length strings count as empty, but whitespace does not.
 */
package common;

public final class Validator {

    private Validator() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
