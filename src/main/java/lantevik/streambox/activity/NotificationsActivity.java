package lantevik.streambox.activity;

import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;

import app.callbacks.WindowInsetsPadder;

import lantevik.streambox.R;

/**
 * The notifications received; none arrive without a push service, so it shows its empty state.
 */
public class NotificationsActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_notifications;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(10));
        findViewById(R.id.btn_exit).setOnClickListener(v -> finish());
    }
}
