// Stand-in for RecyclerView's view bounds check callback.
package recycler;

import android.view.View;

public interface ViewBoundsCheckCallback {
    int d(View view);

    int n(View view);

    int g();

    int k();

    View m(int index);
}
