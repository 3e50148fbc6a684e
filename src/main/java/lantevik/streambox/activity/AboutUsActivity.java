/*
 * Shows the installed version name on the about screen, and its exit button closes the screen.
 */
package lantevik.streambox.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;

import app.callbacks.WindowInsetsPadder;

import lantevik.streambox.R;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(10));
        findViewById(R.id.btn_exit).setOnClickListener(v -> finish());
        // If the package lookup fails, the version stays empty and the formatted line still shows,
        // without a number.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.settings_version, version));
    }
}
