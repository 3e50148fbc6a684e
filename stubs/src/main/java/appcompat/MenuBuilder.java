// Stand-in for appcompat's menu builder and its callback.
package appcompat;

import android.view.MenuItem;

public abstract class MenuBuilder implements android.view.Menu {

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
