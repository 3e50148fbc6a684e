// Stand-in for RecyclerView's view bounds check callback.
package recycler;

import android.view.View;

public interface ViewBoundsCheckCallback {
    int getChildStart(View view);

    int getChildEnd(View view);

    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);
}
