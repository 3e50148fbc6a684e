package loaders;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.interfaces.EpgLoadListener;
import app.interfaces.ItemsLoadListener;
import app.model.EpgItem;
import app.utils.AppUtils;
import items.CategoryItem;
import items.StreamItem;
import v4.PrefHelper;

/**
 * Loads one player_api action of the signed-in panel in the background. The listener hears
 * onStart before and the result after: an EpgLoadListener gets a get_short_epg answer as
 * EpgItems, an ItemsLoadListener anything else with status "1", or "0" and an empty list when the
 * request fails.
 */
public final class DataLoader extends AsyncTask<Void, Void, ArrayList> {

    /**
     * Movies per page of the filter list; reaching the end of the list loads the next page.
     */
    private static final int PAGE_SIZE = 10;

    public final PrefHelper spHelper;
    public final String action;
    public final Object listener;
    public String status = "0";

    /**
     * A page of all movies, newest first.
     */
    public DataLoader(Context context, int page, ItemsLoadListener listener) {
        this(context, "action=get_vod_streams&sort=added&desc=1&page=" + page + "&limit=" + PAGE_SIZE, listener);
    }

    public DataLoader(Context context, String action, Object listener) {
        this.spHelper = new PrefHelper(context, 25);
        this.action = action;
        this.listener = listener;
    }

    private boolean isEpg() {
        return action.contains("get_short_epg");
    }

    @Override
    protected void onPreExecute() {
        if (isEpg()) ((EpgLoadListener) listener).onStart();
        else ((ItemsLoadListener) listener).onStart();
    }

    @Override
    protected ArrayList doInBackground(Void... voids) {
        try {
            ArrayList list = load(spHelper, action);
            status = "1";
            return list;
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        if (isEpg()) ((EpgLoadListener) listener).onEpgLoaded(list);
        else ((ItemsLoadListener) listener).onSearchResult(status, list);
    }

    /**
     * The answer as a list: EpgItems for get_short_epg, CategoryItems for a category list (each
     * with the number of streams the panel lists in it), StreamItems for a stream list, and an
     * object answer (get_vod_info) as its one JSONObject.
     */
    public static ArrayList load(PrefHelper spHelper, String action) throws Exception {
        ArrayList list = new ArrayList();
        String body = AppUtils.fetch(spHelper.getApiUrl(action));
        if (action.contains("get_short_epg")) {
            JSONArray listings = new JSONObject(body).getJSONArray("epg_listings");
            for (int i = 0; i < listings.length(); i++) {
                JSONObject item = listings.getJSONObject(i);
                list.add(new EpgItem(item.getString("title"), item.getString("start_timestamp"), item.getString("stop_timestamp")));
            }
            return list;
        }
        if (body.trim().startsWith("{")) {
            list.add(new JSONObject(body));
            return list;
        }
        JSONArray array = new JSONArray(body);
        JSONArray streams = action.contains("_categories") ? new JSONArray(AppUtils.fetch(spHelper.getApiUrl(action.replace("_categories", "_streams")))) : null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (streams == null) {
                list.add(new StreamItem(item.getString("stream_id"), item.getString("name"), item.optString("stream_icon")));
                continue;
            }
            String id = item.getString("category_id");
            int count = 0;
            for (int j = 0; j < streams.length(); j++) {
                if (id.equals(streams.getJSONObject(j).optString("category_id"))) count++;
            }
            list.add(new CategoryItem(id, item.getString("category_name"), count));
        }
        return list;
    }
}
