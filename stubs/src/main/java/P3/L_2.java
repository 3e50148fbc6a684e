// Stand-in for Guava's immutable list factory.
package P3;

import java.util.Collections;
import java.util.List;

public final class L_2 {

    public static List<Integer> s(int element) {
        return Collections.singletonList(element);
    }
}
