package helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import items.StreamItem;

/**
 * The signed-in M3U playlist: its entries (JSONObjects name, url, logo, group) kept as JSON, and
 * the categories (groups) they fall into.
 */
public final class CategoryHelper {

    public final SharedPreferences prefs;

    public CategoryHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("APPLICATION_ID_js_streambox5", Context.MODE_PRIVATE);
    }

    public void saveCategories(ArrayList entries) {
        prefs.edit().putString("json_playlist", new JSONArray(entries).toString()).apply();
    }

    private JSONArray entries() {
        try {
            return new JSONArray(prefs.getString("json_playlist", "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /**
     * The groups in the order they first appear.
     */
    public ArrayList<String> getCategories() {
        ArrayList<String> categories = new ArrayList<>();
        JSONArray entries = entries();
        for (int i = 0; i < entries.length(); i++) {
            String group = entries.optJSONObject(i).optString("group");
            if (!categories.contains(group)) categories.add(group);
        }
        return categories;
    }

    /**
     * Page (from 1) of the entries of a group, as StreamItems whose id is the stream URL.
     */
    public ArrayList<StreamItem> getItems(String category, int page, int size) {
        ArrayList<StreamItem> list = new ArrayList<>();
        JSONArray entries = entries();
        int index = 0;
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry.optString("group").equals(category) && index++ >= (page - 1) * size && list.size() < size) {
                list.add(new StreamItem(entry.optString("url"), entry.optString("name"), entry.optString("logo")));
            }
        }
        return list;
    }
}
