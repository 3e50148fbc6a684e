package androidx.nemosofts;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * Screen base that sets the layout named by {@link #getLayoutResId()} before the subclass looks up
 * its views.
 */
public abstract class BaseActivity extends ComponentActivity {

    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }
}
