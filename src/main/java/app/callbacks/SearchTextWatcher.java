/*
 * Watches the series search box and reacts only once an edit is finished. When the box is left
 * empty, it reloads the current selectedIndex through selectCategory, which is the same reload the
 * search key triggers.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import lantevik.streambox.activity.SeriesActivity;

/**
 * Clearing SeriesActivity's search box (kind 8) shows the whole selected category again.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final int kind;
    public final SeriesActivity activity;

    public SearchTextWatcher(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that is not empty does nothing here, so typing never reloads the list.
        if (s.length() == 0) activity.selectCategory(activity.selectedIndex);
    }
}
