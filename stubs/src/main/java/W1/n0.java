// Stand-in for RecyclerView's view bounds check callback.
package W1;

import android.view.View;

public interface n0 {
    int d(View view);

    int n(View view);

    int g();

    int k();

    View m(int index);
}
