/*
 * Fetches the panel's radio streams off the main thread and shows them in RadioActivity. The
 * spinner shows before the get_radio_streams query runs in the background. The result becomes both
 * the activity's stations and the list of a ContentAdapter whose picks go to StreamSelectCallback
 * kind 2.
 */
package callbacks;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import app.ui.ContentAdapter;
import lantevik.streambox.activity.RadioActivity;
import loaders.DataLoader;

/**
 * Loads the panel's radio stations into the RadioActivity list; a pick plays the station there.
 */
public final class RadioCallback extends AsyncTask<Void, Void, ArrayList> {

    public final RadioActivity activity;

    public RadioCallback(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList doInBackground(Void... voids) {
        try {
            return DataLoader.load(activity.spHelper, "action=get_radio_streams");
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    @Override
    protected void onPostExecute(ArrayList stations) {
        // The screen may be closing by the time the load returns, and then its views are left
        // alone.
        if (activity.isFinishing()) return;
        activity.progressBar.setVisibility(View.GONE);
        activity.stations = stations;
        activity.recyclerView.setAdapter(new ContentAdapter(stations, new StreamSelectCallback(activity, 2)));
        activity.emptyText.setVisibility(stations.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
