// Stand-in for RecyclerView's layout manager as the bounds check sees it: its parent's padding,
// width and children.
package W1;

import android.view.View;
import android.view.ViewGroup;

public final class M_2 {
    public final ViewGroup parent;
    public int n;

    public M_2(ViewGroup parent) {
        this.parent = parent;
        this.n = parent.getWidth();
    }

    public int D() {
        return parent.getPaddingLeft();
    }

    public int E() {
        return parent.getPaddingRight();
    }

    public View u(int index) {
        return parent.getChildAt(index);
    }
}
