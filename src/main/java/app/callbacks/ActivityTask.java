package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.nemosofts.material.ActionRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import app.utils.AppUtils;
import data.Database;
import items.StreamItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.SignInActivity;
import loaders.DataLoader;
import state.PlayerState;
import v4.PrefHelper;

/**
 * Background load for a screen; `kind` selects the screen and the load. 4: DownloadActivity's
 * list. 5: the panel's ad (api/config.php), then the ad dialog of LocalStorageActivity
 * (ActionRunnable 17). 6: the live channels MultipleScreenActivity's tiles are picked from. 7: the
 * app's config from the server panel_url names (flags into the settings, DNS rows into their
 * tables, the ad), then the sign-in screen.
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
            case 7:
                try {
                    String server = kind == 5 ? new PrefHelper(activity, 25).getUrl() : activity.getString(R.string.panel_url);
                    JSONObject config = new JSONObject(AppUtils.fetch(server + "/api/config.php"));
                    if (kind == 7) storeConfig(config);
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

    private void storeConfig(JSONObject config) throws JSONException {
        SharedPreferences.Editor editor = new PrefHelper(activity, 25).editor;
        for (String flag : new String[]{"is_oven", "is_trial", "is_xui_dns", "is_stream_dns", "is_download"}) {
            editor.putBoolean(flag, config.getBoolean(flag));
        }
        editor.putInt("is_theme", config.getInt("is_theme")).apply();
        Database database = new Database(activity);
        database.setDnsList("tbl_dns_xui", config.getJSONArray("dns_xui"));
        database.setDnsList("tbl_dns_stream", config.getJSONArray("dns_stream"));
    }

    @Override
    protected void onPostExecute(Object result) {
        switch (this.kind) {
            case 4:
                ((DownloadActivity) activity).showDownloads((ArrayList<String[]>) result);
                return;
            case 5:
            case 7:
                // Without an answer the ad and the stored config stay as they were; the ad dialog
                // opens only if an ad is set.
                if (result != null) {
                    PlayerState.adImageUrl = ((String[]) result)[0];
                    PlayerState.adLink = ((String[]) result)[1];
                }
                if (kind == 5) {
                    new ActionRunnable(activity, 17).run();
                } else {
                    activity.startActivity(new Intent(activity, SignInActivity.class));
                    activity.finish();
                }
                return;
            default:
                ((MultipleScreenActivity) activity).channels = (ArrayList<StreamItem>) result;
        }
    }
}
