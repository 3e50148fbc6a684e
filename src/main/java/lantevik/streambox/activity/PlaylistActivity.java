/*
 * Shows a playlist account's name as the title and its category names in a plain ListView. A tap
 * starts FilterPlaylistActivity with the chosen name as the category extra. The title comes from
 * the saved preferences and the names from CategoryHelper, both read once in onCreate. Back is
 * handled by BackPressCallback with branch 13.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ActionRunnable;

import java.util.ArrayList;

import app.callbacks.BackPressCallback;
import app.callbacks.WindowInsetsPadder;
import helper.CategoryHelper;
import lantevik.streambox.R;
import utils.ThemeUtils;
import v4.PrefHelper;

/**
 * Home of a playlist account: its categories, each opening its entries. Back leaves the playlist
 * for the users list.
 */
public class PlaylistActivity extends BaseActivity {

    public PrefHelper spHelper;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_playlist;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new WindowInsetsPadder(0));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        spHelper = new PrefHelper(this, 25);
        ((TextView) findViewById(R.id.tv_title)).setText(spHelper.getPlaylistName());

        // Read once; the list is not reloaded while the screen stays open, and the click lambda
        // below uses this same list.
        ArrayList<String> categories = new CategoryHelper(this).getCategories();
        ListView listView = findViewById(R.id.lv_categories);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        // position indexes categories directly, which holds because the adapter shows that same
        // list in the same order.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, FilterPlaylistActivity.class).putExtra("category", categories.get(position))));

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 13));
        // Posted rather than run, so the runnable waits in the main queue and runs only after
        // onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 24));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME opens the theme menu and is consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.showMenu(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
