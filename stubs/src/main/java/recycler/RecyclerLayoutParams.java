// Stand-in for RecyclerView's layout params with their item decoration insets.
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public final class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
