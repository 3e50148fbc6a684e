/*
 * Handles clicks for three adapters, and action chooses the branch. Action 0 applies a playback
 * speed from PlaybackSpeedAdapter, 1 reports a stream selection from a kind-1 ContentAdapter, and
 * 2 runs the action mapped to a SettingsAdapter row's title. Any other value opens a local video
 * from a kind-3 ContentAdapter in ExoPlayerActivity. Each listener is bound to one adapter and one
 * row position when the row is bound, and it reads the adapter's fields only when clicked.
 */
package app.ui;

import controls.ControlViewRunnable;
import controls.PlayerControlView;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.view.View;

import adapter.SettingsAdapter;

import callbacks.LocalStorageCallback;
import app.callbacks.SettingActionRunnable;
import callbacks.StreamSelectCallback;

import item.SettingItem;
import items.StreamItem;
import items.VideoItem;

import java.util.ArrayList;
import java.util.HashMap;

import handlers.ItemSelectListener;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.SettingActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final int action;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int action) {
        this.action = action;
        this.owner = adapter;
        this.position = position;
    }

    /**
     * The item argument is not stored and action is always 2; the title is read again from the
     * handler's items at click time.
     */
    public ItemClickListener(SettingsAdapter adapter, SettingItem item, int position) {
        this.action = 2;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // found stays -1 when the search in branch 1 or in the default branch finds no match; k is
        // the search index both of them use.
        int found = -1;
        int k = 0;
        int pos = this.position;
        RecyclerView.Adapter adapter = this.owner;
        switch (this.action) {
            case 0:
                PlaybackSpeedAdapter playbackSpeedAdapter = (PlaybackSpeedAdapter) adapter;
                int selectedIndex = playbackSpeedAdapter.selectedIndex;
                PlayerControlView fragment = playbackSpeedAdapter.fragment;
                // Clicking the row that is already selected skips the speed change, and the window
                // is dismissed either way. selectedIndex is not updated here.
                if (pos != selectedIndex) {
                    float speed = playbackSpeedAdapter.speeds[pos];
                    PlayerControlView.setPlaybackSpeed(fragment, speed);
                }
                fragment.settingsWindow.dismiss();
                return;

            case 1:
                ContentAdapter contentAdapter = (ContentAdapter) adapter;
                String streamId = ((StreamItem) ((ArrayList) contentAdapter.data).get(pos)).id;
                // Linear search for the first entry in items with the clicked row's id. While data
                // and items are the same list, this gives the clicked position or an earlier row
                // with the same id; if nothing matches, select receives -1.
                while (true) {
                    ArrayList arrayList = (ArrayList) contentAdapter.items;
                    if (k >= arrayList.size()) {
                        break;
                    } else if (!streamId.equals(((StreamItem) arrayList.get(k)).id)) {
                        k++;
                    } else {
                        found = k;
                        break;
                    }
                }
                ((StreamSelectCallback) contentAdapter.host).fragment.listener.select(found);
                return;

            case 2:
                SettingsAdapter settingsAdapter = (SettingsAdapter) adapter;
                ItemSelectListener handler = settingsAdapter.listener;
                // The settings adapter's listener holds the activity and the list of SettingItem
                // rows that pos indexes.
                SettingActivity settingActivity = (SettingActivity) handler.activity;
                String str = ((SettingItem) ((ArrayList) handler.items).get(pos)).title;
                if (str != null) {
                    // each setting title is mapped to the action it opens
                    HashMap hashMap = new HashMap();
                    // The map is rebuilt on every click from the current resource strings. If two
                    // strings resolve to the same text, the later put replaces the earlier
                    // runnable.
                    hashMap.put(settingActivity.getResources().getString(2131886716), new SettingActionRunnable(settingActivity, 11));
                    hashMap.put(settingActivity.getResources().getString(2131886663), new SettingActionRunnable(settingActivity, 2));
                    hashMap.put(settingActivity.getResources().getString(2131886578), new SettingActionRunnable(settingActivity, 3));
                    hashMap.put(settingActivity.getResources().getString(2131886612), new SettingActionRunnable(settingActivity, 4));
                    hashMap.put(settingActivity.getResources().getString(2131886217), new SettingActionRunnable(settingActivity, 5));
                    hashMap.put(settingActivity.getResources().getString(2131886594), new SettingActionRunnable(settingActivity, 6));
                    hashMap.put(settingActivity.getResources().getString(2131886614), new SettingActionRunnable(settingActivity, 7));
                    hashMap.put(settingActivity.getResources().getString(2131886660), new SettingActionRunnable(settingActivity, 8));
                    hashMap.put(settingActivity.getResources().getString(2131886567), new SettingActionRunnable(settingActivity, 9));
                    hashMap.put(settingActivity.getResources().getString(2131886133), new SettingActionRunnable(settingActivity, 10));
                    hashMap.put(settingActivity.getResources().getString(2131886678), new SettingActionRunnable(settingActivity, 12));
                    hashMap.put(settingActivity.getResources().getString(2131886608), new SettingActionRunnable(settingActivity, 13));
                    hashMap.put(settingActivity.getResources().getString(2131886371), new SettingActionRunnable(settingActivity, 14));
                    hashMap.put(settingActivity.getResources().getString(2131886378), new SettingActionRunnable(settingActivity, 15));
                    hashMap.put(settingActivity.getResources().getString(2131886696), new SettingActionRunnable(settingActivity, 16));
                    hashMap.put(settingActivity.getResources().getString(2131886613), new SettingActionRunnable(settingActivity, 17));
                    hashMap.put(settingActivity.getResources().getString(2131886673), new SettingActionRunnable(settingActivity, 0));
                    hashMap.put(settingActivity.getResources().getString(2131886110), new SettingActionRunnable(settingActivity, 1));
                    hashMap.put(settingActivity.getResources().getString(2131886709), new ControlViewRunnable(3));
                    // A title that matches none of the keys does nothing, just as a null title
                    // does.
                    Runnable runnable = (Runnable) hashMap.get(str);
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;

            default:
                ContentAdapter contentAdapter2 = (ContentAdapter) adapter;
                String path = ((VideoItem) ((ArrayList) contentAdapter2.items).get(pos)).path;
                // Finds the first entry in extras with the clicked path. The index found is then
                // used on the activity's videoList, not on extras, so both lists must hold the
                // videos in the same order.
                while (true) {
                    ArrayList arrayList2 = (ArrayList) contentAdapter2.extras;
                    if (k >= arrayList2.size()) {
                        break;
                    } else if (!path.equals(((VideoItem) arrayList2.get(k)).path)) {
                        k++;
                    } else {
                        found = k;
                        break;
                    }
                }
                LocalStorageCallback callback = (LocalStorageCallback) contentAdapter2.data;
                LocalStorageActivity localStorageActivity = callback.activity;
                Intent intent = new Intent(localStorageActivity, ExoPlayerActivity.class);
                // The player screen receives the video's type, name and path as string extras
                // under these keys.
                intent.putExtra("player_type", "local");
                intent.putExtra("video_name", ((VideoItem) localStorageActivity.videoList.get(found)).name);
                intent.putExtra("video_url", ((VideoItem) localStorageActivity.videoList.get(found)).path);
                localStorageActivity.startActivity(intent);
                return;
        }
    }
}
