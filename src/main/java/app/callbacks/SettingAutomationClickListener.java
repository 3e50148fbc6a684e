/*
 * Click listener for SettingAutomationActivity. Kind 0 closes the screen; any other kind opens a
 * list dialog of fixed hour choices, and the pick comes back through MultiTargetCallback kind 9,
 * which updates updateHours and its label.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import app.dialog.AppDialogs;
import app.item.OptionItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.SettingAutomationActivity;

public final class SettingAutomationClickListener implements View.OnClickListener {
    private final int kind;
    private final SettingAutomationActivity activity;

    public SettingAutomationClickListener(SettingAutomationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingAutomationActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            default:
                ArrayList<OptionItem> hoursList = new ArrayList<>();
                hoursList.add(new OptionItem(1, "1 Hours"));
                hoursList.add(new OptionItem(3, "3 Hours"));
                hoursList.add(new OptionItem(4, "4 Hours"));
                hoursList.add(new OptionItem(5, "5 Hours"));
                hoursList.add(new OptionItem(7, "7 Hours"));
                hoursList.add(new OptionItem(10, "10 Hours"));
                // The preselected value comes from the "add_data" preference, or 5 when it is
                // unset, read by casting sourceManager.prefs to SharedPreferences.
                AppDialogs.showListDialog(activity,
                        hoursList,
                        ((SharedPreferences) activity.sourceManager.prefs).getInt("add_data", 5),
                        activity.getString(R.string.automation_change_hours_des),
                        new MultiTargetCallback(activity, 9)
                );
        }
    }
}
