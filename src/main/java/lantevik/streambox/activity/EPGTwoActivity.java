/*
 * Shows the channel list and the programme on now for one channel, as a title and a time line.
 * onCreate builds channels with EPGOneActivity.channels and shows them through DnsAdapter with
 * MultiTargetCallback kind 2. It then loads the first channel if there is one. loadData asks
 * get_short_epg with limit=1 for the given position and reports through TaggedCallback tag 22.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.DnsAdapter;
import app.callbacks.MultiTargetCallback;
import app.callbacks.WindowInsetsPadder;
import app.profile.TaggedCallback;
import item.DnsItem;
import items.StreamItem;
import lantevik.streambox.R;
import loaders.DataLoader;
import utils.ThemeUtils;
import v4.PrefHelper;

/**
 * Now on: the channels that Live TV listed, and the programme on now on the chosen one.
 */
public class EPGTwoActivity extends BaseActivity {

    public ArrayList<StreamItem> channels;
    public DnsAdapter adapter;
    public int selectedPosition;
    public PrefHelper spHelper;
    public TextView epgTitle, epgTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_epg_two;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(0));
        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        spHelper = new PrefHelper(this, 25);
        epgTitle = findViewById(R.id.tv_epg_title);
        epgTime = findViewById(R.id.tv_epg_time);
        // This is the same extras parsing that EPGOneActivity uses, so both screens read
        // channel_ids and channel_names alike.
        channels = EPGOneActivity.channels(getIntent());
        // Name rows as the sign-in screen's server list shows them, the chosen one marked.
        ArrayList<DnsItem> rows = new ArrayList<>();
        for (StreamItem channel : channels) rows.add(new DnsItem(channel.name, ""));
        adapter = new DnsAdapter(this, rows, new MultiTargetCallback(this, 2));
        RecyclerView channelRecycler = findViewById(R.id.rv_channel);
        channelRecycler.setLayoutManager(new LinearLayoutManager(this));
        channelRecycler.setAdapter(adapter);
        // The guard keeps loadData(0) from calling channels.get on an empty list, which would
        // throw IndexOutOfBoundsException.
        if (!channels.isEmpty()) loadData(0);
    }

    public void loadData(int position) {
        // limit=1 asks for a single programme, the one on now, which is what epgTitle and epgTime
        // are set up to show. The position must be a valid index into channels.
        new DataLoader(this, "action=get_short_epg&stream_id=" + channels.get(position).id + "&limit=1", new TaggedCallback(this, 22)).execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.showMenu(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
