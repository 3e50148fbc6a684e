// Stand-in for the maker's toggle view, whose posted action flips it.
package androidx.nemosofts.material;

import android.content.Context;
import android.widget.ToggleButton;

public final class ToggleView extends ToggleButton {

    public ToggleView(Context context) {
        super(context);
    }

    public static void runPostedAction(ToggleView toggleView) {
        toggleView.toggle();
    }
}
