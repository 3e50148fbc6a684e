/*
 * Runs one layout step on a PlayerControlViewLayoutManager, chosen by the action given at
 * construction, so one class can be posted for different jobs. Action 0 calls showAllBars and 1
 * applies or reverts the state read from A. Action 2 moves child views between f and g so the
 * children left in f fit the width of a. Actions 3 to 5 start the animators n, m and l, and any
 * other value calls i(2). The runnable keeps no state of its own; every branch reads the owner's
 * fields at the moment it runs.
 */
package app.ui;

import controls.DefaultTimeBar;
import controls.PlayerControlViewLayoutManager;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import static controls.PlayerControlViewLayoutManager.getWidthWithMargins;
import static controls.PlayerControlViewLayoutManager.shouldHideInMinimalMode;

public final class LayoutUpdateRunnable implements Runnable {

    public final int action;

    public final PlayerControlViewLayoutManager owner;

    public LayoutUpdateRunnable(PlayerControlViewLayoutManager controlView, int i) {
        this.action = i;
        this.owner = controlView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner.showAllBars();
                break;

            case 1:
                PlayerControlViewLayoutManager controlView = this.owner;
                // owner.A drives this branch. When it is true, e is made invisible, j's bottom
                // margin drops to 0, and views in y accepted by shouldHideInMinimalMode become
                // invisible. When it is false, they are all restored.
                if (controlView.e != null) {
                    controlView.e.setVisibility(controlView.A ? View.INVISIBLE : View.VISIBLE);
                }
                PlayerControlViewLayoutManager controlView2 = this.owner;
                View view = controlView2.a;
                View findViewById = controlView2.j;
                if (findViewById != null) {
                    // The dimension is read on each run, so the margin restored when A is false
                    // follows the current resources.
                    int i = view.getResources().getDimensionPixelSize(2131166178);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) findViewById.getLayoutParams();
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = this.owner.A ? 0 : i;
                        findViewById.setLayoutParams(marginLayoutParams);
                    }
                    // Any running W is cancelled before b0 and a0 are set and the bounds s are
                    // redrawn. If A is true, b0 becomes true and a0 becomes 0. Otherwise, z equal
                    // to 1 gives b0 false and a0 0, z equal to 3 leaves the bar as it is, and any
                    // other z gives b0 false and a0 1.
                    if (findViewById instanceof DefaultTimeBar) {
                        DefaultTimeBar timeBar = (DefaultTimeBar) findViewById;
                        boolean minimal = this.owner.A;
                        Rect bounds = timeBar.s;
                        if (minimal) {
                            ValueAnimator valueAnimator = timeBar.W;
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            timeBar.b0 = true;
                            timeBar.a0 = 0.0f;
                            timeBar.invalidate(bounds);
                        } else if (this.owner.z == 1) {
                            ValueAnimator valueAnimator2 = timeBar.W;
                            if (valueAnimator2.isStarted()) {
                                valueAnimator2.cancel();
                            }
                            timeBar.b0 = false;
                            timeBar.a0 = 0.0f;
                            timeBar.invalidate(bounds);
                        } else if (this.owner.z != 3) {
                            ValueAnimator valueAnimator3 = timeBar.W;
                            if (valueAnimator3.isStarted()) {
                                valueAnimator3.cancel();
                            }
                            timeBar.b0 = false;
                            timeBar.a0 = 1.0f;
                            timeBar.invalidate(bounds);
                        }
                    }
                }
                for (View view2 : (ArrayList<View>) this.owner.y) {
                    view2.setVisibility((this.owner.A && shouldHideInMinimalMode(view2)) ? View.INVISIBLE : View.VISIBLE);
                }
                // Only the first child of this container is toggled, and only if it has one; a
                // missing view or one that is not a ViewGroup is skipped.
                View placeholder = view.findViewById(2131362093);
                if (placeholder instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) placeholder;
                    if (viewGroup.getChildCount() > 0) {
                        viewGroup.getChildAt(0).setVisibility(!this.owner.A ? View.VISIBLE : View.INVISIBLE);
                    }
                }
                break;

            case 2:
                PlayerControlViewLayoutManager controlView3 = this.owner;
                ViewGroup linearLayout = controlView3.f;
                // Nothing is moved unless both f and g exist.
                if (linearLayout == null || controlView3.g == null) {
                    return;
                }
                // The available width is a's width minus its left and right padding, for example
                // 1080 - 24 - 24 = 1032.
                int width = (controlView3.a.getWidth() - controlView3.a.getPaddingLeft()) - this.owner.a.getPaddingRight();
                // move the overflowed buttons back into the main bar before measuring again
                while (this.owner.g.getChildCount() > 1) {
                    // Each pass takes the child just before g's last one and puts it at the front
                    // of f. So if g holds [x, y, last], y moves first and x goes in front of it,
                    // giving f [x, y, ...] in the old order, and g's last child never moves.
                    int movedIndex = this.owner.g.getChildCount() - 2;
                    View childAt = this.owner.g.getChildAt(movedIndex);
                    this.owner.g.removeViewAt(movedIndex);
                    linearLayout.addView(childAt, 0);
                }
                View view3 = this.owner.k;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
                // The needed width is i plus every child of f except its last one; that last child
                // is never counted or moved.
                int totalWidth = getWidthWithMargins(this.owner.i);
                int childCount = linearLayout.getChildCount() - 1;
                for (int i2 = 0; i2 < childCount; i2++) {
                    totalWidth += getWidthWithMargins(linearLayout.getChildAt(i2));
                }
                // When everything fits and h is visible, q is cancelled and r is started, unless r
                // is already running.
                if (totalWidth <= width) {
                    View view4 = this.owner.h;
                    if (view4 != null && view4.getVisibility() == View.VISIBLE) {
                        ValueAnimator valueAnimator4 = this.owner.r;
                        if (!valueAnimator4.isStarted()) {
                            this.owner.q.cancel();
                            valueAnimator4.start();
                            break;
                        }
                    }
                } else {
                    // Otherwise k is shown and counted, then children are taken from the front of
                    // f until the rest fits. With 1032 available and 1200 needed, taking a 150-px
                    // child leaves 1050 and then a 100-px child leaves 950, so two children move.
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                        totalWidth += getWidthWithMargins(view3);
                    }
                    ArrayList arrayList = new ArrayList();
                    for (int i4 = 0; i4 < childCount; i4++) {
                        View childAt2 = linearLayout.getChildAt(i4);
                        totalWidth -= getWidthWithMargins(childAt2);
                        arrayList.add(childAt2);
                        if (totalWidth <= width) {
                            break;
                        }
                    }
                    // The taken children are removed from f in one call, and each is inserted
                    // before g's last child, keeping their order.
                    if (!arrayList.isEmpty()) {
                        linearLayout.removeViews(0, arrayList.size());
                        for (int i5 = 0; i5 < arrayList.size(); i5++) {
                            int insertIndex = this.owner.g.getChildCount() - 1;
                            this.owner.g.addView((View) arrayList.get(i5), insertIndex);
                        }
                    }
                }
                break;

            case 3:
                this.owner.n.start();
                break;

            case 4:
                this.owner.m.start();
                break;

            case 5:
                this.owner.l.start();
                PlayerControlViewLayoutManager controlView4 = this.owner;
                controlView4.e(controlView4.u, 2000L);
                break;

            default:
                this.owner.i(2);
                break;
        }
    }

}
