// Stand-in for appcompat's delegate implementation and its context.
package i;

import android.content.Context;

public abstract class B_2 extends p_2 {
    public Context C;
}
