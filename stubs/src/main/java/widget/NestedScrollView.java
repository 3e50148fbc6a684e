// Stand-in for androidx's NestedScrollView, with the fling members the real class hides.
package widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public final class NestedScrollView extends FrameLayout {
    public final OverScroller v;

    public NestedScrollView(Context context) {
        super(context);
        this.v = new OverScroller(context);
    }

    public void j(int velocityY) {
        v.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (v.computeScrollOffset()) {
            scrollTo(v.getCurrX(), v.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    public float getVerticalScrollFactorCompat() {
        return ViewConfiguration.get(getContext()).getScaledVerticalScrollFactor();
    }
}
