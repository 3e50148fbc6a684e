// Stand-in for appcompat's window callback.
package i;

import android.view.View;

public interface x_2 {
    void onPanelClosed(int featureId, n.l_2 menu);

    boolean onPreparePanel(int featureId, View view, n.l_2 menu);

    boolean onMenuOpened(int featureId, n.l_2 menu);
}
