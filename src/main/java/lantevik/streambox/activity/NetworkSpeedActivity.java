package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ActionRunnable;

import app.callbacks.WindowInsetsPadder;

import lantevik.streambox.R;

/**
 * The server speed test: the start control runs ActionRunnable 23, which starts a SpeedTestTask;
 * its reports arrive through TaggedCallback.onSpeedUpdate and RunnableTask.
 */
public class NetworkSpeedActivity extends BaseActivity {

    public View idleView, progressView;
    public TextView resultView;
    /**
     * Mbit/s of the latest report and of the one before it.
     */
    public float currentSpeed, lastSpeed;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_network_speed;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(10));
        findViewById(R.id.btn_exit).setOnClickListener(v -> finish());
        idleView = findViewById(R.id.btn_start);
        progressView = findViewById(R.id.pb_speed);
        resultView = findViewById(R.id.tv_speed);
        idleView.setOnClickListener(v -> new ActionRunnable(this, 23).run());
    }

    /**
     * Two decimals: 24.456 gives 24.46.
     */
    public static float roundSpeed(float speed) {
        return Math.round(speed * 100f) / 100f;
    }
}
