// Stand-in for appcompat's delegate implementation and its context.
package appcompat;

import android.content.Context;

public abstract class AppCompatDelegateImpl extends AppCompatDelegate {
    public Context context;
}
