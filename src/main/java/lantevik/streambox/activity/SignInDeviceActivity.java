package lantevik.streambox.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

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
 * Shows this device's id; once the user has registered it on the panel's web page, Sign in gets
 * the account the panel gives the device. Also leads to the activation code screen.
 */
public class SignInDeviceActivity extends BaseActivity {

    public String deviceId;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_sign_in_device;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(12));
        findViewById(R.id.rootView).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ((TextView) findViewById(R.id.tv_device_id)).setText(deviceId);
        findViewById(R.id.nav_signin).setOnClickListener(v -> new LoginTask(
                new ActionHandler(21, this, new LoginProgressDialog(this, deviceId), null, true),
                new CodeRepository(this), "device.php?device_id=" + Uri.encode(deviceId)).execute());
        findViewById(R.id.nav_code).setOnClickListener(v -> startActivity(new Intent(this, SignInCodeActivity.class)));
    }
}
