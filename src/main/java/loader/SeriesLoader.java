package loader;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.SettingsHolder;
import app.interfaces.CategoryLoadListener;
import app.interfaces.ItemsLoadListener;
import app.utils.AppUtils;
import item.EpisodeItem;
import item.SeriesCategory;
import items.StreamItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.SeriesActivity;
import v4.PrefHelper;

/**
 * Loads series data from the panel off the main thread. Kind 0 gives a list of StreamItem
 * (a page of a category, a sorted page of all series, or a search), 1 the series categories and
 * 2 the episodes of one series. A cancelled load reports nothing.
 */
public final class SeriesLoader extends AsyncTask<Void, Void, ArrayList> {

    public static final int LIMIT = 20;

    public final int kind;
    public final String url;
    public final Object listener;
    private final PrefHelper prefs;

    /**
     * A page of the grid: sort modes 1 to 3 (the fixed entries) list all series by name, recently
     * added and rating; 0 lists the category, newest first when series_order is set. The text of
     * the screen's search box narrows the list.
     */
    public SeriesLoader(SeriesActivity activity, int page, String categoryId, int sortMode, ItemsLoadListener listener) {
        this(activity, 0, listener, query(activity, page, categoryId, sortMode));
    }

    public SeriesLoader(Context context, CategoryLoadListener listener) {
        this(context, 1, listener, "action=get_series_categories");
    }

    /**
     * Kind 0 searches all series for value; kind 2 loads the episodes of the series whose id is
     * value.
     */
    public SeriesLoader(Context context, int kind, String value, ItemsLoadListener listener) {
        this(context, kind, listener, kind == 2 ? "action=get_series_info&series_id=" + Uri.encode(value)
                : "action=get_series&search=" + Uri.encode(value));
    }

    private SeriesLoader(Context context, int kind, Object listener, String query) {
        this.kind = kind;
        this.listener = listener;
        this.prefs = new PrefHelper(context, 25);
        this.url = prefs.getApiUrl(query);
    }

    private static String query(SeriesActivity activity, int page, String categoryId, int sortMode) {
        String query = "action=get_series&page=" + page + "&limit=" + LIMIT;
        switch (sortMode) {
            case 1 -> query += "&sort=name";
            case 2 -> query += "&sort=added&desc=1";
            case 3 -> query += "&sort=rating&desc=1";
            default -> {
                query += "&category_id=" + Uri.encode(categoryId);
                if (new SettingsHolder(activity, 17).getBoolean("series_order")) query += "&sort=added&desc=1";
            }
        }
        String search = ((EditText) activity.findViewById(R.id.searchEditText)).getText().toString().trim();
        return search.isEmpty() ? query : query + "&search=" + Uri.encode(search);
    }

    public void start() {
        execute();
    }

    public void cancel() {
        cancel(true);
    }

    @Override
    protected void onPreExecute() {
        if (listener instanceof CategoryLoadListener) ((CategoryLoadListener) listener).onStart();
        else ((ItemsLoadListener) listener).onStart();
    }

    /**
     * Null when the request or its parsing fails.
     */
    @Override
    protected ArrayList doInBackground(Void... voids) {
        try {
            String body = AppUtils.fetch(url);
            ArrayList list = new ArrayList();
            if (kind == 2) {
                JSONObject seasons = new JSONObject(body).optJSONObject("episodes");
                if (seasons == null) return list;
                String base = prefs.getUrl() + "/series/" + prefs.getUserName() + "/" + prefs.getUserPassword() + "/";
                for (Iterator<String> keys = seasons.keys(); keys.hasNext(); ) {
                    JSONArray episodes = seasons.getJSONArray(keys.next());
                    for (int i = 0; i < episodes.length(); i++) {
                        JSONObject e = episodes.getJSONObject(i);
                        list.add(new EpisodeItem(e.optString("title"), base + e.getString("id") + "." + e.optString("container_extension", "mp4")));
                    }
                }
                return list;
            }
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                if (kind == 1) list.add(new SeriesCategory(o.getString("category_id"), o.optString("category_name")));
                else list.add(new StreamItem(o.getString("series_id"), o.optString("name"), o.optString("cover")));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        String status = list == null ? "0" : "1";
        if (list == null) list = new ArrayList();
        if (listener instanceof CategoryLoadListener) ((CategoryLoadListener) listener).onSearchResult(status, list);
        else ((ItemsLoadListener) listener).onSearchResult(status, list);
    }
}
