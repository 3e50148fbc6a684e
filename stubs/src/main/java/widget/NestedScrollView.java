// Stand-in for androidx's NestedScrollView, with the fling members the real class hides.
package widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public final class NestedScrollView extends FrameLayout {
    public final OverScroller scroller;

    public NestedScrollView(Context context) {
        super(context);
        this.scroller = new OverScroller(context);
    }

    public void fling(int velocityY) {
        // Unlike the androidx class, this stub flings with no child check and no limit from the
        // content height, since the maximum Y is Integer.MAX_VALUE.
        scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    public float getVerticalScrollFactorCompat() {
        return ViewConfiguration.get(getContext()).getScaledVerticalScrollFactor();
    }
}
