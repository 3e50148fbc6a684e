// Stand-in for appcompat's menu builder callback.
package n;

import android.view.MenuItem;

public interface j {
    boolean h(l_2 menu, MenuItem item);

    void l(l_2 menu);
}
