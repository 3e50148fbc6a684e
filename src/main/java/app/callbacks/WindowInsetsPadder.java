/*
 * Pads whichever view this listener is attached to, using the window insets for type mask 7, and
 * returns the insets unchanged. Every switch branch, default included, runs the same code. As a
 * result, the screenIndex given to the constructor has no effect on the padding or on the returned
 * value. Because the insets are returned without being consumed, they stay available for further
 * dispatch.
 */
package app.callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Holds no reference to a view; the view arrives with each call, so one instance could serve
 * several views.
 */
public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {

    /**
     * Only selects a switch branch, and every branch does the same thing, so any int is accepted;
     * 11, 12 and negatives fall to default.
     */
    public final int screenIndex;

    public WindowInsetsPadder(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    /**
     * Runs each time insets are dispatched to the view, for example after rotation or when the
     * bars change. Each run sets the padding from scratch, so padding never accumulates across
     * passes.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        // The branches differ only in the local variable name; editing one case alone would make
        // views with that index pad differently from all the others.
        switch (screenIndex) {
            case 0:

                // Reads the insets for type mask 7 as per-edge pixel values.
                Insets systemBars = windowInsets.getInsets(7);
                // setPadding replaces all four existing paddings, so padding from the layout is
                // overwritten; insets of 0, 63, 0 and 126 yield exactly those paddings whatever
                // the XML set.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // The same object is returned unconsumed, so views that receive the insets after
                // this one still see the full values.
                return windowInsets;

            case 1:

                Insets systemBars1 = windowInsets.getInsets(7);
                v.setPadding(systemBars1.left, systemBars1.top, systemBars1.right, systemBars1.bottom);
                return windowInsets;

            case 2:

                Insets systemBars2 = windowInsets.getInsets(7);
                v.setPadding(systemBars2.left, systemBars2.top, systemBars2.right, systemBars2.bottom);
                return windowInsets;

            case 3:

                Insets systemBars3 = windowInsets.getInsets(7);
                v.setPadding(systemBars3.left, systemBars3.top, systemBars3.right, systemBars3.bottom);
                return windowInsets;

            case 4:

                Insets systemBars4 = windowInsets.getInsets(7);
                v.setPadding(systemBars4.left, systemBars4.top, systemBars4.right, systemBars4.bottom);
                return windowInsets;

            case 5:

                Insets systemBars5 = windowInsets.getInsets(7);
                v.setPadding(systemBars5.left, systemBars5.top, systemBars5.right, systemBars5.bottom);
                return windowInsets;

            case 6:

                Insets systemBars6 = windowInsets.getInsets(7);
                v.setPadding(systemBars6.left, systemBars6.top, systemBars6.right, systemBars6.bottom);
                return windowInsets;

            case 7:

                Insets systemBars7 = windowInsets.getInsets(7);
                v.setPadding(systemBars7.left, systemBars7.top, systemBars7.right, systemBars7.bottom);
                return windowInsets;

            case 8:

                Insets systemBars8 = windowInsets.getInsets(7);
                v.setPadding(systemBars8.left, systemBars8.top, systemBars8.right, systemBars8.bottom);
                return windowInsets;

            case 9:

                Insets systemBars9 = windowInsets.getInsets(7);
                v.setPadding(systemBars9.left, systemBars9.top, systemBars9.right, systemBars9.bottom);
                return windowInsets;

            case 10:

                Insets systemBars10 = windowInsets.getInsets(7);
                v.setPadding(systemBars10.left, systemBars10.top, systemBars10.right, systemBars10.bottom);
                return windowInsets;

            // Indexes 11 and 12 have no case of their own and reach default, which pads the same
            // way.
            case 13:

                Insets systemBars13 = windowInsets.getInsets(7);
                v.setPadding(systemBars13.left, systemBars13.top, systemBars13.right, systemBars13.bottom);
                return windowInsets;

            case 14:

                Insets systemBars14 = windowInsets.getInsets(7);
                v.setPadding(systemBars14.left, systemBars14.top, systemBars14.right, systemBars14.bottom);
                return windowInsets;

            case 15:

                Insets systemBars15 = windowInsets.getInsets(7);
                v.setPadding(systemBars15.left, systemBars15.top, systemBars15.right, systemBars15.bottom);
                return windowInsets;

            case 16:

                Insets systemBars16 = windowInsets.getInsets(7);
                v.setPadding(systemBars16.left, systemBars16.top, systemBars16.right, systemBars16.bottom);
                return windowInsets;

            case 17:

                Insets systemBars17 = windowInsets.getInsets(7);
                v.setPadding(systemBars17.left, systemBars17.top, systemBars17.right, systemBars17.bottom);
                return windowInsets;

            case 18:

                Insets systemBars18 = windowInsets.getInsets(7);
                v.setPadding(systemBars18.left, systemBars18.top, systemBars18.right, systemBars18.bottom);
                return windowInsets;

            case 19:

                Insets systemBars19 = windowInsets.getInsets(7);
                v.setPadding(systemBars19.left, systemBars19.top, systemBars19.right, systemBars19.bottom);
                return windowInsets;

            case 20:

                Insets systemBars20 = windowInsets.getInsets(7);
                v.setPadding(systemBars20.left, systemBars20.top, systemBars20.right, systemBars20.bottom);
                return windowInsets;

            case 21:

                Insets systemBars21 = windowInsets.getInsets(7);
                v.setPadding(systemBars21.left, systemBars21.top, systemBars21.right, systemBars21.bottom);
                return windowInsets;

            case 22:

                Insets systemBars22 = windowInsets.getInsets(7);
                v.setPadding(systemBars22.left, systemBars22.top, systemBars22.right, systemBars22.bottom);
                return windowInsets;

            case 23:

                Insets systemBars23 = windowInsets.getInsets(7);
                v.setPadding(systemBars23.left, systemBars23.top, systemBars23.right, systemBars23.bottom);
                return windowInsets;

            case 24:

                Insets systemBars24 = windowInsets.getInsets(7);
                v.setPadding(systemBars24.left, systemBars24.top, systemBars24.right, systemBars24.bottom);
                return windowInsets;

            case 25:

                Insets systemBars25 = windowInsets.getInsets(7);
                v.setPadding(systemBars25.left, systemBars25.top, systemBars25.right, systemBars25.bottom);
                return windowInsets;

            case 26:

                Insets systemBars26 = windowInsets.getInsets(7);
                v.setPadding(systemBars26.left, systemBars26.top, systemBars26.right, systemBars26.bottom);
                return windowInsets;

            case 27:

                Insets systemBars27 = windowInsets.getInsets(7);
                v.setPadding(systemBars27.left, systemBars27.top, systemBars27.right, systemBars27.bottom);
                return windowInsets;

            case 28:

                Insets systemBars28 = windowInsets.getInsets(7);
                v.setPadding(systemBars28.left, systemBars28.top, systemBars28.right, systemBars28.bottom);
                return windowInsets;

            // Covers every index not listed above, including values below 0 or above 28.
            default:

                Insets systemBars29 = windowInsets.getInsets(7);
                v.setPadding(systemBars29.left, systemBars29.top, systemBars29.right, systemBars29.bottom);
                return windowInsets;
        }
    }
}
