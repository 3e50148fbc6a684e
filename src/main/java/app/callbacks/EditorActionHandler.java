package app.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import lantevik.streambox.activity.SeriesActivity;

/**
 * The search action of SeriesActivity's search box (kind 9) reloads the selected category; the
 * loader narrows it to the typed text.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final int kind;
    public final SeriesActivity activity;

    public EditorActionHandler(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        activity.selectCategory(activity.selectedIndex);
        return true;
    }
}
