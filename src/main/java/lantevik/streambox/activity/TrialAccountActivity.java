package lantevik.streambox.activity;

import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;

import app.callbacks.SeriesInsetsAdapter;
import app.dialog.LoginProgressDialog;
import app.tasks.LoginTask;
import data.CodeRepository;
import lantevik.streambox.R;
import utils.ThemeUtils;
import v4.ActionHandler;

/**
 * Asks the panel for a trial account for this device and signs in with it; the panel gives a
 * device one trial and otherwise says why not.
 */
public class TrialAccountActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_trial_account;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(14));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        new LoginTask(new ActionHandler(21, this, new LoginProgressDialog(this, getString(R.string.signing_in)), null, true),
                new CodeRepository(this), "trial.php?device_id=" + Uri.encode(device)).execute();
    }
}
