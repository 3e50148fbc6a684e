package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;

import lantevik.streambox.R;

/**
 * Live TV: categories and their channels; a channel plays in ExoPlayerLiveActivity, and the two
 * EPG buttons show the guide of the listed channels.
 */
public class LiveTvActivity extends StreamListActivity {

    public LiveTvActivity() {
        super("live", 16, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_tv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_epg_one).setOnClickListener(v -> openEpg(EPGOneActivity.class));
        findViewById(R.id.btn_epg_two).setOnClickListener(v -> openEpg(EPGTwoActivity.class));
    }

    public void loadLiveTv() {
        loadStreams();
    }

    /**
     * Hands the listed channels to an EPG screen.
     */
    private void openEpg(Class<?> screen) {
        String[] ids = new String[streams.size()], names = new String[streams.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = streams.get(i).id;
            names[i] = streams.get(i).name;
        }
        startActivity(new Intent(this, screen).putExtra("channel_ids", ids).putExtra("channel_names", names));
    }
}
