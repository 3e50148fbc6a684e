/*
 * Shows downloaded videos by name in a plain list after asking for the read permission that fits
 * the device's Android version, with the answer going to MultiTargetCallback kind 0. While no rows
 * have been set, or the rows are empty, the list shows tv_empty in its place. The HOME key opens
 * the theme menu instead of doing its usual action.
 */
package lantevik.streambox.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;

import java.util.ArrayList;

import app.callbacks.MultiTargetCallback;
import app.callbacks.WindowInsetsPadder;
import lantevik.streambox.R;
import utils.ThemeUtils;

/**
 * Lists the finished downloads, once storage access is granted (MultiTargetCallback kind 0 loads
 * them with ActivityTask kind 4).
 */
public class DownloadActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new WindowInsetsPadder(0));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        ListView list = findViewById(R.id.lv_download);
        // setEmptyView makes the ListView give way to tv_empty whenever its adapter has no items,
        // so an empty download table needs no extra code.
        list.setEmptyView(findViewById(R.id.tv_empty));
        // Android 13 replaced the storage permission with one per media type.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The launcher is registered and launched inside onCreate because
        // registerForActivityResult must be called before the activity is started, so this call
        // cannot move to a later callback.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiTargetCallback(this, 0)).launch(permission);
    }

    /**
     * Rows of tbl_download: {stream_id, name, cover, file path}.
     */
    public void showDownloads(ArrayList<String[]> rows) {
        // Only column 1, the name, is shown, and each call builds a fresh adapter that replaces
        // whatever list was shown before.
        ArrayList<String> names = new ArrayList<>();
        for (String[] row : rows) {
            names.add(row[1]);
        }
        ((ListView) findViewById(R.id.lv_download)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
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
