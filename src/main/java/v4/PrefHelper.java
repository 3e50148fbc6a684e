package v4;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import app.callbacks.SettingsHolder;

/**
 * The app's settings, built as {@code new PrefHelper(context, 25)}: prefs is the SharedPreferences,
 * editor its editor and target the kind 17 SettingsHolder that encrypts the parental password. The
 * change-password dialog keeps a second one whose target is the settings and whose dialog is that
 * dialog.
 */
public class PrefHelper {

    public static final String NAME = "streambox_settings";

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Object target;
    public Object dialog;

    public PrefHelper(Context context, int kind) {
        SharedPreferences preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        this.prefs = preferences;
        this.editor = preferences.edit();
        this.target = new SettingsHolder(context, 17);
    }

    public PrefHelper(PrefHelper settings, Dialog dialog) {
        this.prefs = settings.prefs;
        this.editor = settings.editor;
        this.target = settings;
        this.dialog = dialog;
    }

    /**
     * "none" until a sign-in stores "one_ui" (an XUI panel), "stream", "playlist" or "single_stream".
     */
    public String getSourceType() {
        return prefs.getString("login_type", "none");
    }

    public void setLoginType(String type) {
        editor.putString("login_type", type).apply();
    }

    /**
     * The panel's base URL, such as http://127.0.0.1:18080, and the account signed in to it.
     */
    public String getUrl() {
        return prefs.getString("server_url", "");
    }

    public String getUserName() {
        return prefs.getString("user_name", "");
    }

    public String getUserPassword() {
        return prefs.getString("user_password", "");
    }

    public void setLoginDetails(String url, String userName, String password) {
        editor.putString("server_url", url).putString("user_name", userName).putString("user_password", password).apply();
    }

    public void setUserId(String id) {
        editor.putString("user_id", id).apply();
    }

    public String getPlaylistName() {
        return prefs.getString("playlist_name", "");
    }

    public void setPlaylistName(String name) {
        editor.putString("playlist_name", name).apply();
    }

    /**
     * The panel's player_api.php with the stored account, followed by the given query.
     */
    public String getApiUrl(String query) {
        return getUrl() + "/player_api.php?username=" + android.net.Uri.encode(getUserName())
                + "&password=" + android.net.Uri.encode(getUserPassword()) + (query.isEmpty() ? "" : "&" + query);
    }

    public boolean isTwentyFourHour() {
        return prefs.getBoolean("is_24_hour", true);
    }

    public boolean is12Format() {
        return !isTwentyFourHour();
    }

    public boolean isFavoriteEnabled() {
        return prefs.getBoolean("ui_favorite", true);
    }

    public boolean isRecentEnabled() {
        return prefs.getBoolean("ui_recent", true);
    }

    public boolean isDownloadEnabled() {
        return prefs.getBoolean("is_download", true);
    }

    public int getStoredSize() {
        return prefs.getInt("ui_size", 5);
    }

    /**
     * The parental password, decrypted; empty when none is set.
     */
    public String getPassword() {
        return ((SettingsHolder) target).decrypt(prefs.getString("adult_password", ""));
    }

    public void showError(EditText field, int messageId) {
        field.setError(field.getContext().getString(messageId));
        field.requestFocus();
    }
}
