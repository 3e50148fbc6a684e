package handlers;

import java.util.ArrayList;

import item.SettingItem;
import lantevik.streambox.activity.SettingActivity;

/**
 * What a settings grid click needs: the screen and the entries in grid order (kind 20 is the
 * settings grid, the only one).
 */
public final class ItemSelectListener {

    public final int kind;
    public final SettingActivity activity;
    public final ArrayList<SettingItem> items;

    public ItemSelectListener(int kind, SettingActivity activity, ArrayList<SettingItem> items) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }
}
