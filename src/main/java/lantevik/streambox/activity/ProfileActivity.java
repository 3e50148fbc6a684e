/*
 * Shows the saved account's server URL, user name and source type, each formatted into its string
 * resource, with a button that closes the screen. The values are read once in onCreate, so a
 * change made while the screen is open shows only after it is reopened.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;

import app.callbacks.WindowInsetsPadder;

import lantevik.streambox.R;

import v4.PrefHelper;

/**
 * The signed-in account as stored: server, user and source type.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(10));
        // finish only closes this screen; the one that opened it is shown again.
        findViewById(R.id.btn_exit).setOnClickListener(v -> finish());
        PrefHelper prefs = new PrefHelper(this, 25);
        ((TextView) findViewById(R.id.tv_server)).setText(getString(R.string.settings_profile_server, prefs.getUrl()));
        ((TextView) findViewById(R.id.tv_user)).setText(getString(R.string.settings_profile_user, prefs.getUserName()));
        ((TextView) findViewById(R.id.tv_type)).setText(getString(R.string.settings_profile_type, prefs.getSourceType()));
    }
}
