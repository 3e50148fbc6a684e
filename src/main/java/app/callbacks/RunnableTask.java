package app.callbacks;

import android.view.View;

import app.profile.TaggedCallback;
import lantevik.streambox.R;
import lantevik.streambox.activity.NetworkSpeedActivity;

/**
 * Speed test updates on the screen's thread, by kind: 1 shows rate (bit/s) in Mbit/s, 0 ends the
 * test, 2 ends it with the failure message.
 */
public final class RunnableTask implements Runnable {

    public final TaggedCallback callback;
    public final double rate;
    public final int kind;

    public RunnableTask(TaggedCallback callback, double rate, int kind) {
        this.callback = callback;
        this.rate = rate;
        this.kind = kind;
    }

    @Override
    public void run() {
        NetworkSpeedActivity activity = (NetworkSpeedActivity) callback.target;
        if (kind == 1) {
            activity.resultView.setText(activity.getString(R.string.settings_speed_mbps,
                    String.valueOf(NetworkSpeedActivity.roundSpeed((float) (rate / 1000000.0d)))));
            return;
        }
        activity.progressView.setVisibility(View.GONE);
        activity.idleView.setVisibility(View.VISIBLE);
        if (kind == 2) {
            activity.resultView.setText(R.string.settings_speed_failed);
        }
    }
}
