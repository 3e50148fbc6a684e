package app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import androidx.nemosofts.material.Toasty;

import app.interfaces.LoginListener;
import app.item.PlaylistCredentials;
import app.utils.AppUtils;
import data.CodeRepository;
import data.Database;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import v4.PrefHelper;

/**
 * A sign-in off the main thread, reported to the listener: status "1" with the account (one
 * PlaylistCredentials of type "xui") for a panel, or with the playlist's entries (JSONObjects
 * name, url, logo, group) for an M3U link; otherwise "0" and a message.
 */
public final class LoginTask extends AsyncTask<String, String, String> {

    public final LoginListener listener;
    public String url;
    public String request;
    /**
     * Set for an account the panel names by one of its /api pages (activation code, trial,
     * device); null when url and request are given.
     */
    public CodeRepository repository;
    public String page;
    /**
     * Set for an M3U playlist. The callers pass FALSE only: the link is fetched from the web.
     */
    public Boolean isFile;
    public String message = "";
    public final ArrayList items = new ArrayList();

    public LoginTask(LoginListener listener, String url, String request) {
        this.listener = listener;
        this.url = url;
        this.request = request;
    }

    public LoginTask(LoginListener listener, CodeRepository repository, String page) {
        this.listener = listener;
        this.repository = repository;
        this.page = page;
    }

    public LoginTask(Activity activity, Boolean isFile, String url, LoginListener listener) {
        this.listener = listener;
        this.isFile = isFile;
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            if (isFile != null) {
                readPlaylist(AppUtils.fetch(url));
                return "1";
            }
            if (repository != null) {
                JSONObject account = repository.find(page);
                if (!"1".equals(account.optString("status"))) {
                    message = account.optString("message");
                    return "0";
                }
                url = account.getString("url");
                request = AppUtils.buildLoginRequest(account.getString("username"), account.getString("password"));
            }
            JSONObject info = new JSONObject(AppUtils.fetch(url + "/player_api.php?" + request)).getJSONObject("user_info");
            if (info.optInt("auth") != 1) {
                message = "Wrong username or password";
                return "0";
            }
            if (!"Active".equals(info.optString("status"))) {
                message = "Account " + info.optString("status").toLowerCase(Locale.ROOT);
                return "0";
            }
            String user = info.getString("username");
            items.add(new PlaylistCredentials("", user, user, info.getString("password"), url, "xui"));
            return "1";
        } catch (Exception e) {
            message = "Server not reachable";
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String status) {
        listener.onLoginResult(status, message, items);
    }

    /**
     * Each #EXTINF line names the entry after its last comma and carries the attributes of
     * AddPlaylistActivity.ENTRIES; the next line that is not a comment is its stream.
     */
    private void readPlaylist(String text) throws Exception {
        JSONObject entry = null;
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                entry = new JSONObject().put("name", line.substring(line.lastIndexOf(',') + 1).trim())
                        .put("logo", attribute(line, AddPlaylistActivity.ENTRIES[0]))
                        .put("group", attribute(line, AddPlaylistActivity.ENTRIES[1]));
            } else if (entry != null && !line.isEmpty() && !line.startsWith("#")) {
                items.add(entry.put("url", line));
                entry = null;
            }
        }
    }

    private static String attribute(String line, String name) {
        int start = line.indexOf(name + "=\"");
        if (start < 0) return "";
        start += name.length() + 2;
        return line.substring(start, line.indexOf('"', start));
    }

    /**
     * What a panel sign-in does with its result: on success the account is stored (as a new user
     * when save is set), the home opens and the sign-in screens close; otherwise the message shows.
     */
    public static void onResult(Activity activity, Dialog dialog, String status, String message, ArrayList items, String type, boolean save) {
        if (activity.isFinishing()) {
            return;
        }
        dialog.dismiss();
        if (!"1".equals(status)) {
            Toasty.makeText(activity, message, Toast.LENGTH_SHORT);
            return;
        }
        PlaylistCredentials account = (PlaylistCredentials) items.get(0);
        PrefHelper prefs = new PrefHelper(activity, 25);
        if (save) {
            prefs.setUserId(new Database(activity).addUser(new PlaylistCredentials("", account.name, account.user, account.password, account.url, type)));
        }
        prefs.setLoginDetails(account.url, account.user, account.password);
        // An XUI account opens the One UI home, which the settings screens know as "one_ui".
        prefs.setLoginType(type.equals("xui") ? "one_ui" : type);
        Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, OneUIActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
