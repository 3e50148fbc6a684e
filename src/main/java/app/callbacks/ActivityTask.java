package app.callbacks;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.nemosofts.material.ActionRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import app.utils.AppUtils;
import data.Database;
import items.StreamItem;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import loaders.DataLoader;
import state.PlayerState;
import v4.PrefHelper;

/**
 * Background load for a screen; `kind` selects the screen and the load. 4: DownloadActivity's
 * list. 5: the panel's ad (api/config.php), then the ad dialog of LocalStorageActivity
 * (ActionRunnable 17). 6: the live channels MultipleScreenActivity's tiles are picked from.
 */
public final class ActivityTask extends AsyncTask<Void, Void, Object> {

    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        switch (this.kind) {
            case 4:
                return new Database(activity).getStreams("tbl_download");
            case 5:
                try {
                    JSONObject config = new JSONObject(AppUtils.fetch(new PrefHelper(activity, 25).getUrl() + "/api/config.php"));
                    return new String[]{config.getString("ad_image"), config.getString("ad_link")};
                } catch (IOException | JSONException e) {
                    return null;
                }
            default:
                try {
                    return DataLoader.load(new PrefHelper(activity, 25), "action=get_live_streams");
                } catch (Exception e) {
                    return new ArrayList<>();
                }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        switch (this.kind) {
            case 4:
                ((DownloadActivity) activity).showDownloads((ArrayList<String[]>) result);
                return;
            case 5:
                // Without an answer the ad stays as it was, and the dialog opens only if one is set.
                if (result != null) {
                    PlayerState.adImageUrl = ((String[]) result)[0];
                    PlayerState.adLink = ((String[]) result)[1];
                }
                new ActionRunnable(activity, 17).run();
                return;
            default:
                ((MultipleScreenActivity) activity).channels = (ArrayList<StreamItem>) result;
        }
    }
}
