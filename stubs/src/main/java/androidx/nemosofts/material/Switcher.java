// Stand-in for the maker's switch view, whose posted action flips it.
package androidx.nemosofts.material;

import android.content.Context;
import android.widget.Switch;

public final class Switcher extends Switch {

    public Switcher(Context context) {
        super(context);
    }

    public static void runPostedAction(Switcher switcher) {
        switcher.toggle();
    }
}
