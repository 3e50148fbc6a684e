// Stand-in for Kotlin's null checks.
package T7;

public final class i_2 {

    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
