// Stand-in for media3-ui's control view layout manager: the bars, animators and state it keeps.
package controls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.ui.LayoutUpdateRunnable;

public final class PlayerControlViewLayoutManager {
    public final View a;
    public View e;
    public ViewGroup f;
    public ViewGroup g;
    public View h;
    public View i;
    public View j;
    public View k;
    public final ValueAnimator l = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator m = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator n = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator q = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator r = ValueAnimator.ofFloat(0f, 1f);
    public final Runnable u = new LayoutUpdateRunnable(this, 6);
    public final ArrayList<View> y = new ArrayList<>();
    // ux state
    public int z;
    // minimal mode
    public boolean A;

    public PlayerControlViewLayoutManager(View controlView) {
        this.a = controlView;
    }

    // shows the whole control view
    public void showAllBars() {
        a.setVisibility(View.VISIBLE);
    }

    public void i(int uxState) {
        z = uxState;
    }

    public void e(Runnable runnable, long delayMs) {
        a.postDelayed(runnable, delayMs);
    }

    public static int getWidthWithMargins(View view) {
        return view.getWidth();
    }

    // views with an id are the named bars and buttons, which minimal mode hides
    public static boolean shouldHideInMinimalMode(View view) {
        return view.getId() != View.NO_ID;
    }
}
