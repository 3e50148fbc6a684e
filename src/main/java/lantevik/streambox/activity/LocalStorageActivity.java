/*
 * Builds one list of playable videos from two sources in onCreate and shows it in a RecyclerView.
 * The MediaStore query adds each device video's display name and path first. Then the app's
 * external files directory adds each file whose name has a common video extension, so device
 * videos always come before app-storage ones. The list goes to ContentAdapter with a
 * LocalStorageCallback, which handles picks.
 */
package lantevik.streambox.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.callbacks.ActivityTask;
import app.callbacks.WindowInsetsPadder;
import app.ui.ContentAdapter;
import callbacks.LocalStorageCallback;
import items.VideoItem;
import lantevik.streambox.R;
import utils.ThemeUtils;

/**
 * Lists the videos on the device and the video files in app storage (the downloads); a pick plays it
 * (ItemClickListener, player_type "local"). On opening it shows the panel's ad, if it has one.
 */
public class LocalStorageActivity extends BaseActivity {

    /**
     * Filled only in onCreate and never refreshed while the screen is open.
     */
    public final ArrayList<VideoItem> videoList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_local_storage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new WindowInsetsPadder(0));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // The projection order fixes the column indexes read below: 0 is DISPLAY_NAME and 1 is
        // DATA, the file path. try-with-resources closes the cursor, and a null cursor simply adds
        // nothing.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                videoList.add(new VideoItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        // listFiles returns null when the directory can't be listed; the next line loops over an
        // empty array in that case. Only the top level is scanned, not subfolders.
        File[] files = getExternalFilesDir(null).listFiles();
        for (File file : files == null ? new File[0] : files) {
            // matches() needs the whole name to fit and is case-insensitive, with at least one
            // character before the dot: "Clip.MKV" passes, while ".mp4" and "movie.mp4.part" do
            // not.
            if (file.getName().matches("(?i).+\\.(mp4|mkv|avi|mov|webm|ts|3gp|m4v)")) {
                videoList.add(new VideoItem(file.getName(), file.getPath()));
            }
        }

        RecyclerView recyclerView = findViewById(R.id.rv_local);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ContentAdapter(videoList, new LocalStorageCallback(this)));
        // Set after both sources are read, so the empty text shows only when neither added a
        // video.
        findViewById(R.id.tv_empty).setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);

        new ActivityTask(this, 5).execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME opens the theme menu and is consumed; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.showMenu(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
