package checks;

import java.util.Objects;

/**
 * Stands in for the renamed null and equality checks the HTTP client is built with.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
