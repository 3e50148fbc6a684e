package androidx.nemosofts;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * Screen base of the second generation of screens; {@link #t()} names the layout, which is set
 * before the subclass looks up its views.
 */
public abstract class b_2 extends ComponentActivity {

    /**
     * Read by SeriesInsetsAdapter for every screen built on this class.
     */
    public static final int DEFAULT_VALUE = 0;

    public abstract int t();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(t());
    }
}
