package data;

import android.content.Context;

import org.json.JSONObject;

import app.utils.AppUtils;
import lantevik.streambox.R;

/**
 * The panel named by the panel_url string, which gives the account of an activation code, a
 * trial or a registered device.
 */
public final class CodeRepository {

    public final Context context;

    public CodeRepository(Context context) {
        this.context = context;
    }

    /**
     * page is one of the panel's /api pages with its query, such as "code.php?code=123456". The
     * answer is status "1" with url, username and password, or "0" with a message. Blocks.
     */
    public JSONObject find(String page) throws Exception {
        return new JSONObject(AppUtils.fetch(context.getString(R.string.panel_url) + "/api/" + page));
    }
}
