// Stand-in for RecyclerView's layout params with their item decoration insets.
package W1;

import android.graphics.Rect;
import android.view.ViewGroup;

public final class N extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public N(int width, int height) {
        super(width, height);
    }
}
