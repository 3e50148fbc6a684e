// Stand-in for media3's simple decoder: its available output buffers.
package t1;

import java.util.ArrayList;

public final class i_2 {
    public final ArrayList<s1.j> b = new ArrayList<>();
}
