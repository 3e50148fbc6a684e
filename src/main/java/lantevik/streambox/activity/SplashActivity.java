package lantevik.streambox.activity;

import android.os.Bundle;

import androidx.nemosofts.BaseActivity;

import app.callbacks.ActivityTask;
import lantevik.streambox.R;

/**
 * The launcher: loads the app's config (ActivityTask 7), then opens the sign-in screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActivityTask(this, 7).execute();
    }
}
