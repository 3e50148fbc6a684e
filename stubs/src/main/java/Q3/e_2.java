// Stand-in for Guava's Base64 encoding.
package Q3;

import java.util.Base64;

public final class e_2 {
    public static final e_2 d = new e_2();

    public String c(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
