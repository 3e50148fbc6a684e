package lantevik.streambox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;

import app.callbacks.DialogActionRunnable;
import app.callbacks.WindowInsetsPadder;
import lantevik.streambox.R;
import v4.PrefHelper;

/**
 * The single stream's choices: reload the stream, or sign out.
 */
public class DialogActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new WindowInsetsPadder(0));
        findViewById(R.id.btn_reload).setOnClickListener(v -> new DialogActionRunnable(this, 0).run());
        findViewById(R.id.btn_sign_out).setOnClickListener(v -> new DialogActionRunnable(this, 1).run());
    }

    /**
     * Signs out (of the single stream account here, of the panel from its home) and returns to the
     * sign-in screen.
     */
    public static void proceed(Activity activity) {
        new PrefHelper(activity, 25).setLoginType("none");
        activity.startActivity(new Intent(activity, SignInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
