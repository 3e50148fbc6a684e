/*
 * Handles the sign-in spinner and the result for a saved playlist. onStart shows the dialog.
 * onLoginResult closes it, then either shows a toast for a failure or an empty result, or saves
 * the entries as categories, stores "playlist" and the name as login details, and replaces this
 * screen with the playlist home.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import androidx.nemosofts.material.Toasty;

import app.dialog.LoginProgressDialog;
import app.interfaces.LoginListener;
import helper.CategoryHelper;
import lantevik.streambox.R;
import lantevik.streambox.activity.PlaylistActivity;
import v4.PrefHelper;

/**
 * Result of a saved playlist loaded again from the users list: its entries are stored and its
 * home opens. label is the playlist's name.
 */
public final class LoginCallback implements LoginListener {

    public final Activity activity;
    public final LoginProgressDialog dialog;
    public final String label;

    public LoginCallback(Activity activity, LoginProgressDialog dialog, String label) {
        this.activity = activity;
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    public void onLoginResult(String status, String message, ArrayList items) {
        // A result that arrives after the screen has started finishing is dropped, so no dialog or
        // toast touches a closing activity.
        if (activity.isFinishing()) {
            return;
        }
        dialog.dismiss();
        if (!"1".equals(status)) {
            Toasty.makeText(activity, message, Toast.LENGTH_SHORT);
            return;
        }
        // A success with no entries still counts as a failure here, so no empty playlist is ever
        // saved.
        if (items.isEmpty()) {
            Toasty.makeText(activity, activity.getString(R.string.error_no_data_found), Toast.LENGTH_SHORT);
            return;
        }
        new CategoryHelper(activity).saveCategories(items);
        PrefHelper prefs = new PrefHelper(activity, 25);
        prefs.setLoginType("playlist");
        prefs.setPlaylistName(label);
        // If a PlaylistActivity already sits in the task, CLEAR_TOP closes the screens above it
        // instead of stacking a second one; finish then closes this screen.
        activity.startActivity(new Intent(activity, PlaylistActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
