/*
 * Takes a playlist name and link. A link that ends in a media file extension is stored in
 * PrefHelper as a single stream login, and the app restarts into SingleStreamActivity with a
 * cleared task. Any other link goes to LoginTask with TaggedCallback 18. An empty link is handed
 * to ActionRunnable 7 instead.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ActionRunnable;
import androidx.nemosofts.material.ProgressDialog;

import app.callbacks.WindowInsetsPadder;
import app.profile.TaggedCallback;
import app.tasks.LoginTask;
import data.Database;
import helper.CategoryHelper;
import lantevik.streambox.R;
import utils.ThemeUtils;
import v4.PrefHelper;

/**
 * Signs in with an M3U playlist link under a name; a link to one stream (ending in one of ITEMS)
 * becomes a single stream account.
 */
public class AddPlaylistActivity extends BaseActivity {

    /**
     * The #EXTINF attributes read for each entry: its logo and its category.
     */
    public static final String[] ENTRIES = {"tvg-logo", "group-title"};
    /**
     * The match is an exact, case-sensitive suffix. A link ending in ".mp4" matches, but one
     * ending in ".MP4", or with a query after the extension, does not.
     */
    public static final String[] ITEMS = {".ts", ".mp4", ".mkv"};

    public EditText nameInput, urlInput;
    public ProgressDialog progressDialog;
    public CategoryHelper categoryHelper;
    public Database dbHelper;
    public PrefHelper spHelper;
    public Boolean isUserSaved = false;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_add_playlist;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new WindowInsetsPadder(0));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);
        categoryHelper = new CategoryHelper(this);
        dbHelper = new Database(this);
        spHelper = new PrefHelper(this, 25);
        nameInput = findViewById(R.id.et_playlist_name);
        urlInput = findViewById(R.id.et_playlist_url);
        findViewById(R.id.btn_add_playlist).setOnClickListener(v -> addPlaylist());
    }

    /**
     * Locks or unlocks the name field, the link field and the add button together.
     */
    public final void setFormEnabled(boolean enabled) {
        nameInput.setEnabled(enabled);
        urlInput.setEnabled(enabled);
        findViewById(R.id.btn_add_playlist).setEnabled(enabled);
    }

    private void addPlaylist() {
        // Only the link is trimmed, while the name is stored as typed.
        String url = urlInput.getText().toString().trim();
        if (url.isEmpty()) {
            // ActionRunnable 7 runs on the spot, and the return keeps an empty link from reaching
            // LoginTask.
            new ActionRunnable(this, 7).run();
            return;
        }
        for (String ending : ITEMS) {
            if (url.endsWith(ending)) {
                // The single stream account stores the link as its URL, with an empty user name
                // and password.
                spHelper.setLoginDetails(url, "", "");
                spHelper.setPlaylistName(nameInput.getText().toString());
                spHelper.setLoginType("single_stream");
                // Clearing the task removes this form and the screens before it, so back does not
                // return here, and finish closes this one as well.
                startActivity(new Intent(this, SingleStreamActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                return;
            }
        }
        new LoginTask(this, Boolean.FALSE, url, new TaggedCallback(this, 18)).execute();
    }
}
