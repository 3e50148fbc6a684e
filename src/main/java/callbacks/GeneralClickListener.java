package callbacks;

import android.view.View;

import java.util.ArrayList;

import app.dialog.AppDialogs;
import app.dialog.SelectListener;
import app.item.OptionItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.SettingGeneralActivity;

/**
 * Kind 0 closes the general screen; kind 1 picks the movie limit and kind 2 the live limit from a
 * list, and as that list's listener sets the picked value on the screen (saved by the save button).
 */
public final class GeneralClickListener implements View.OnClickListener, SelectListener {

    public final SettingGeneralActivity activity;
    public final int kind;

    public GeneralClickListener(SettingGeneralActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        ArrayList<OptionItem> limits = new ArrayList<>();
        for (int limit : new int[]{10, 20, 30, 50, 100}) {
            limits.add(new OptionItem(limit, String.valueOf(limit)));
        }
        AppDialogs.showListDialog(activity, limits, kind == 1 ? activity.movieLimit : activity.liveLimit,
                activity.getString(R.string.settings_limit_des), this);
    }

    @Override
    public void onSelected(int value) {
        if (kind == 1) {
            activity.movieLimit = value;
        } else {
            activity.liveLimit = value;
        }
        activity.updateLimitLabels();
    }
}
