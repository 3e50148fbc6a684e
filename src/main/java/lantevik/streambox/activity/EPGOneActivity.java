/*
 * Shows a channel list and the short programme guide of the selected channel. onCreate reads the
 * channels from the intent, turns them into DnsAdapter rows wired to MultiTargetCallback kind 1,
 * and calls loadData. loadData requests get_short_epg for the channel at selectedPosition, with
 * TaggedCallback tag 21 getting the result. setEpgAdapter is static and takes the activity, so
 * code outside the activity can fill the programme list. channels is static too, and
 * EPGTwoActivity reuses it to read the same extras.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.DnsAdapter;
import app.callbacks.MultiTargetCallback;
import app.callbacks.WindowInsetsPadder;
import app.model.EpgItem;
import app.profile.TaggedCallback;
import item.DnsItem;
import items.StreamItem;
import lantevik.streambox.R;
import loaders.DataLoader;
import utils.ThemeUtils;
import v4.PrefHelper;

/**
 * Programme guide: the channels that Live TV listed (channel_ids, channel_names), and the
 * programmes of the chosen one.
 */
public class EPGOneActivity extends BaseActivity {

    public ArrayList<StreamItem> channels;
    public DnsAdapter adapter;
    /**
     * Index into channels of the channel whose guide is loaded; it starts at 0, the first channel.
     */
    public int selectedPosition;
    public PrefHelper spHelper;
    public ProgressBar progressBar;
    public ListView epgList;
    public TextView emptyText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_epg_one;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(0));
        findViewById(R.id.main).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        spHelper = new PrefHelper(this, 25);
        progressBar = findViewById(R.id.pb_epg);
        epgList = findViewById(R.id.lv_epg);
        emptyText = findViewById(R.id.tv_empty);
        channels = channels(getIntent());
        // Name rows as the sign-in screen's server list shows them, the chosen one marked.
        ArrayList<DnsItem> rows = new ArrayList<>();
        for (StreamItem channel : channels) rows.add(new DnsItem(channel.name, ""));
        adapter = new DnsAdapter(this, rows, new MultiTargetCallback(this, 1));
        RecyclerView channelRecycler = findViewById(R.id.rv_channel);
        channelRecycler.setLayoutManager(new LinearLayoutManager(this));
        channelRecycler.setAdapter(adapter);
        loadData();
    }

    public void loadData() {
        if (channels.isEmpty()) {
            // With no channels there is nothing to ask the server for, so the empty state is shown
            // directly.
            setEpgAdapter(this, null);
            return;
        }
        new DataLoader(this, "action=get_short_epg&stream_id=" + channels.get(selectedPosition).id, new TaggedCallback(this, 21)).execute();
    }

    /**
     * Lists the programmes, or shows the empty state for null.
     */
    public static void setEpgAdapter(EPGOneActivity activity, ArrayList epg) {
        ArrayList<String> rows = new ArrayList<>();
        if (epg != null) {
            // Read once before the loop, so every row uses the same 12- or 24-hour setting.
            boolean is12 = activity.spHelper.is12Format();
            for (Object item : epg) {
                EpgItem programme = (EpgItem) item;
                // Each row reads start - end, then two spaces, then the title, which is
                // Base64-decoded before it is shown.
                rows.add(FormatUtils.getTimestamp(programme.startTime, is12) + " - " + FormatUtils.getTimestamp(programme.endTime, is12)
                        + "  " + EncrypterUtils.decodeBase64(programme.title));
            }
        }
        activity.epgList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        // The empty text shows only for a null list; an empty but non-null list gives an empty
        // adapter with the text hidden.
        activity.emptyText.setVisibility(epg == null ? View.VISIBLE : View.GONE);
    }

    /**
     * The channels an EPG screen was opened with.
     */
    public static ArrayList<StreamItem> channels(Intent intent) {
        String[] ids = intent.getStringArrayExtra("channel_ids"), names = intent.getStringArrayExtra("channel_names");
        ArrayList<StreamItem> channels = new ArrayList<>();
        // A missing channel_ids extra gives an empty list rather than a failure, and names are
        // matched to ids by index.
        for (int i = 0; ids != null && i < ids.length; i++) channels.add(new StreamItem(ids[i], names[i], ""));
        return channels;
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
