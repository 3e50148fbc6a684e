// Stand-in for media3-ui's time bar: its bounds, scrubber animator, scrubber scale and hidden flag.
package controls;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public final class DefaultTimeBar extends View {
    public final Rect s = new Rect();
    public final ValueAnimator W = ValueAnimator.ofFloat(0f, 1f);
    public float a0 = 1f;
    public boolean b0;

    public DefaultTimeBar(Context context) {
        super(context);
    }
}
