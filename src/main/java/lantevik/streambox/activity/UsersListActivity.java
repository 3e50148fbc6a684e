/*
 * Lists the accounts stored in the local database as rows in a vertical list. The rows are built
 * from userList one for one and in the same order, so a row's position also indexes its account
 * there. Row choices go to a MultiTargetCallback built with this activity and 0.
 */
package lantevik.streambox.activity;

import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.DnsAdapter;
import app.callbacks.MultiTargetCallback;
import app.callbacks.SeriesInsetsAdapter;
import app.item.PlaylistCredentials;
import data.Database;
import item.DnsItem;
import lantevik.streambox.R;
import utils.ThemeUtils;

/**
 * The saved accounts; picking one signs in with it again.
 */
public class UsersListActivity extends BaseActivity {

    /**
     * Filled in onCreate and kept in row order, so a handler given a row position can look up the
     * matching account here. It is null until onCreate runs.
     */
    public ArrayList<PlaylistCredentials> userList;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_users_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(15));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        userList = new Database(this).getUsers();
        // Only name and url are copied into each row, so the rest of an account stays in userList.
        ArrayList<DnsItem> rows = new ArrayList<>();
        for (PlaylistCredentials user : userList) {
            rows.add(new DnsItem(user.name, user.url));
        }
        // The same name-and-address rows as the sign-in screen's server list, with none marked.
        DnsAdapter adapter = new DnsAdapter(this, rows, new MultiTargetCallback(this, 0));
        // -1 is not a row position, so no row starts out highlighted.
        adapter.selectedPosition = -1;
        RecyclerView recyclerView = findViewById(R.id.rv_users);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
