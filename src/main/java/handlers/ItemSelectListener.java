package handlers;

import java.util.ArrayList;

import item.SettingItem;
import lantevik.streambox.activity.SettingActivity;

/**
 * What a settings grid click needs: the screen and the entries in grid order.
 */
public final class ItemSelectListener {

    public final SettingActivity activity;
    public final ArrayList<SettingItem> items;

    public ItemSelectListener(int kind, SettingActivity activity, ArrayList<SettingItem> items) {
        this.activity = activity;
        this.items = items;
    }
}
