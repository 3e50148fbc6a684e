// Stand-in for androidx collection's ArraySet, here of weak references to delegates.
package v;

import java.util.ArrayList;

public final class f_2 extends ArrayList<Object> {
}
