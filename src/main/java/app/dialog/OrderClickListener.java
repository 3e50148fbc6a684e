package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.callbacks.SettingsHolder;

/**
 * The order dialog's buttons. Both store the chosen order (AppDialogs.aBoolean) under the key of
 * the type (1 live_order, 2 movie_order, 3 series_order) and close the dialog; action 0 (set)
 * only keeps it for the next load, action 1 (apply) also hands it to the listener at once.
 */
public final class OrderClickListener implements View.OnClickListener {

    public final int type;
    public final SettingsHolder settings;
    public final OrderListener listener;
    public final int action;

    public OrderClickListener(int type, SettingsHolder settings, OrderListener listener, int action) {
        this.type = type;
        this.settings = settings;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        boolean newestFirst = Boolean.TRUE.equals(AppDialogs.aBoolean);
        String key = type == 1 ? "live_order" : type == 2 ? "movie_order" : "series_order";
        ((SharedPreferences) settings.target).edit().putBoolean(key, newestFirst).apply();
        AppDialogs.dismissDialog();
        if (action == 1) listener.onOrderChanged(newestFirst);
    }
}
