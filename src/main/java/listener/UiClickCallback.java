package listener;

import android.view.View;

import java.util.ArrayList;

import app.callbacks.MultiTargetCallback;
import app.dialog.AppDialogs;
import app.item.OptionItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.SettingUIActivity;

/**
 * UI settings controls by kind: 0 closes the screen, 1 (nav_clear) picks the card size from a
 * list, 2 to 5 are the theme labels theme_p1 to theme_p4, which stand for pages 0, 2, 3 and 1.
 */
public final class UiClickCallback implements View.OnClickListener {

    private static final int[] PAGES = {0, 2, 3, 1};

    public final SettingUIActivity activity;
    public final int kind;

    public UiClickCallback(SettingUIActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                ArrayList<OptionItem> sizes = new ArrayList<>();
                for (int size = 1; size <= 10; size++) {
                    sizes.add(new OptionItem(size, String.valueOf(size)));
                }
                AppDialogs.showListDialog(activity, sizes, activity.storedSize, activity.getString(R.string.settings_ui_size), new MultiTargetCallback(activity, 22));
                return;
            default:
                activity.applyTheme(activity.themeEngine.isDarkMode(), PAGES[kind - 2]);
        }
    }
}
