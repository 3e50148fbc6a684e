/*
 * Handles one of four clicks on the series screen, chosen by the kind passed at construction:
 * closing the screen, opening an order dialog, opening search for series, or opening the category
 * filter.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog.AppDialogs;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SeriesActivity;

/**
 * Click actions of {@link SeriesActivity}, selected by kind.
 */
public final class SeriesActionListener implements View.OnClickListener {

    private final int kind;
    private final SeriesActivity activity;

    public SeriesActionListener(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SeriesActivity seriesActivity = this.activity;
        switch (this.kind) {
            case 0:
                seriesActivity.finish();
                break;
            case 1:
                AppDialogs.showOrderDialog(seriesActivity, 3, new SeriesActivityCallback(seriesActivity, 4));
                break;
            case 2:
                Intent searchIntent = new Intent(seriesActivity, SearchActivity.class);
                searchIntent.putExtra("page", "Series");
                seriesActivity.startActivity(searchIntent);
                break;
            // Every kind other than 0, 1 and 2 opens the filter, launched through resultLauncher
            // rather than startActivity, so the activity's registered result handler receives what
            // the filter returns.
            default:
                Intent intent = new Intent(seriesActivity, FilterCategoriesActivity.class);
                intent.putExtra("cat_type", "series");
                seriesActivity.resultLauncher.launch(intent);
        }
    }
}
