/*
 * Robolectric tests of every way into the app against the local PanelServer: the server form, an
 * activation code, a device, a trial, an M3U playlist, a single stream link and a saved user. Most
 * tests start at the manifest launcher, wait for SplashActivity to open the sign-in screen, and
 * follow each started activity with AppTest.next. Steps that depend on the panel are awaited with
 * AppTest.waitFor on something visible, such as a toast, a started activity or a bound row. Each
 * test then checks what was stored through PrefHelper and Database, mostly the source type, which
 * is "none" when no one is signed in.
 */
package lantevik.streambox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AppDialogs;
import data.Database;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.DialogActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.SingleStreamActivity;
import lantevik.streambox.activity.SplashActivity;
import lantevik.streambox.activity.TrialAccountActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import panel.PanelServer;
import v4.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        AppTest.start();
        // The static dialog is cleared so the ad and exit checks only see a dialog this test
        // opened.
        AppDialogs.mDialog = null;
    }

    // The manifest's launcher, which loads the app's config and then opens the sign-in screen.
    private static SignInActivity signInScreen() {
        Intent launcher = AppTest.launcher();
        // Confirms the launcher intent targets SplashActivity before the activity is built from
        // it.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity start = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash screen starts the sign-in screen only after it has loaded the config, so the
        // test waits for a started activity.
        waitForStart(start);
        return AppTest.next(start, SignInActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the toast it ends in. */
    private static String toastOf(Activity activity, int id) {
        // Reset first, so a toast left by an earlier click cannot pass as this click's result, and
        // waitFor then waits for a new one.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * peekNextStartedActivity leaves the intent in place, so AppTest.next can still take it
     * afterwards.
     */
    private static void waitForStart(Activity activity) {
        AppTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    private static OneUIActivity signInForm(SignInActivity activity, String user, String password) {
        type(activity, R.id.edt_server_url, "http://127.0.0.1");
        type(activity, R.id.edt_port, "18080");
        type(activity, R.id.edt_user, user);
        type(activity, R.id.edt_pass, password);
        activity.findViewById(R.id.nav_signin).performClick();
        waitForStart(activity);
        return AppTest.next(activity, OneUIActivity.class);
    }

    @Test
    public void goodCredentialsOpenTheHomeAndAreStored() {
        SignInActivity activity = signInScreen();
        signInForm(activity, "demo", "demo");
        PrefHelper prefs = new PrefHelper(activity, 25);
        assertEquals("one_ui", prefs.getSourceType());
        assertEquals(PanelServer.URL, prefs.getUrl());
        assertEquals("demo", new Database(activity).getUsers().get(0).user);
    }

    /**
     * Each case is tried on the same screen in this order: an empty form gives a field error, then
     * a wrong password, an expired account, a port with nothing answering and no network each give
     * their own toast. After all of them the source type is still "none".
     */
    @Test
    public void badSignInsEndInTheirMessage() {
        SignInActivity activity = signInScreen();
        activity.findViewById(R.id.nav_signin).performClick();
        assertNotNull(activity.serverUrlField.getError());
        type(activity, R.id.edt_server_url, PanelServer.URL);
        type(activity, R.id.edt_user, "demo");
        type(activity, R.id.edt_pass, "wrong");
        assertEquals("Wrong username or password", toastOf(activity, R.id.nav_signin));
        type(activity, R.id.edt_user, "old");
        type(activity, R.id.edt_pass, "old");
        assertEquals("Account expired", toastOf(activity, R.id.nav_signin));
        // Port 1 is expected to refuse the connection, giving "Server not reachable".
        type(activity, R.id.edt_server_url, "http://127.0.0.1:1");
        assertEquals("Server not reachable", toastOf(activity, R.id.nav_signin));
        // The network is removed last because it stays removed for the rest of the test; this
        // message comes from a string resource, not from the panel.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(activity.getString(R.string.err_internet_not_connected), toastOf(activity, R.id.nav_signin));
        assertEquals("none", new PrefHelper(activity, 25).getSourceType());
    }

    /**
     * Each click of the toggle switches the field between the visible-password and the password
     * input variations.
     */
    @Test
    public void theEyeShowsAndHidesThePassword() {
        SignInActivity activity = signInScreen();
        activity.findViewById(R.id.password_toggle).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, activity.passwordField.getInputType());
        activity.findViewById(R.id.password_toggle).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, activity.passwordField.getInputType());
    }

    @Test
    public void theStartLoadsTheAppConfigAndKeepsItWithoutAnAnswer() {
        SignInActivity activity = signInScreen();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_brows_m3u).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rv_dns);
        assertEquals(3, list.getAdapter().getItemCount());
        // The holder for position 2 exists only after a layout pass has run, so the test waits for
        // it before clicking.
        list.scrollToPosition(2);
        AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("http://localhost:18080", activity.serverUrlField.getText().toString());
        type(activity, R.id.edt_user, "demo");
        type(activity, R.id.edt_pass, "demo");
        activity.findViewById(R.id.nav_signin).performClick();
        waitForStart(activity);
        AppTest.next(activity, OneUIActivity.class);
        SettingUIActivity ui = Robolectric.buildActivity(SettingUIActivity.class).setup().get();
        assertEquals(View.VISIBLE, ui.findViewById(R.id.card_theme).getVisibility());

        PanelServer.stop();
        try {
            activity = signInScreen();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_brows_m3u).getVisibility());
            assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_dns)).getAdapter().getItemCount());
        } finally {
            AppTest.start();
        }
    }

    /**
     * The code screen is reached through the device screen. An empty code sets a field error, and
     * "123456" signs in as "demo".
     */
    @Test
    public void anActivationCodeSignsIn() {
        SignInActivity start = signInScreen();
        start.findViewById(R.id.nav_scan).performClick();
        SignInDeviceActivity device = AppTest.next(start, SignInDeviceActivity.class);
        device.findViewById(R.id.nav_code).performClick();
        SignInCodeActivity activity = AppTest.next(device, SignInCodeActivity.class);
        activity.findViewById(R.id.nav_signin).performClick();
        // The first click is made with the code field still empty.
        assertNotNull(activity.codeField.getError());
        type(activity, R.id.edt_activation_code, "123456");
        activity.findViewById(R.id.nav_signin).performClick();
        waitForStart(activity);
        AppTest.next(activity, OneUIActivity.class);
        assertEquals("demo", new PrefHelper(activity, 25).getUserName());
    }

    /**
     * An empty link gives a toast, and a valid playlist opens PlaylistActivity with source type
     * "playlist" and shows the ad from the loaded config. Category 1 opens a filter that must end
     * with two items, "Open Sports" first and page at 2, and clicking an item passes the stream's
     * URL as video_url. Back from the home screen opens the users list and sets the source type
     * back to "none".
     */
    @Test
    public void anM3uPlaylistSignsInAndPagesThroughItsCategories() {
        SignInActivity start = signInScreen();
        start.findViewById(R.id.nav_brows_m3u).performClick();
        AddPlaylistActivity add = AppTest.next(start, AddPlaylistActivity.class);
        assertEquals(add.getString(R.string.enter_your_playlist_link), toastOf(add, R.id.btn_add_playlist));
        type(add, R.id.et_playlist_name, "Open");
        type(add, R.id.et_playlist_url, PanelServer.URL + "/playlist.m3u");
        add.findViewById(R.id.btn_add_playlist).performClick();
        waitForStart(add);
        PlaylistActivity home = AppTest.next(add, PlaylistActivity.class);
        assertEquals("playlist", home.spHelper.getSourceType());
        // The ad from the config the start loaded.
        AppTest.waitFor(() -> AppDialogs.mDialog != null && AppDialogs.mDialog.isShowing());

        // Two categories are expected in the list; the click below opens the one at position 1.
        ListView categories = home.findViewById(R.id.lv_categories);
        assertEquals(2, categories.getCount());
        shadowOf(categories).performItemClick(1);
        FilterPlaylistActivity filter = AppTest.next(home, FilterPlaylistActivity.class);
        AppTest.waitFor(() -> filter.isOver);
        assertEquals(2, filter.items.size());
        assertEquals("Open Sports", filter.items.get(0).name);
        assertEquals(2, filter.page);
        AppTest.waitFor(() -> filter.recyclerView.findViewHolderForAdapterPosition(0) != null);
        filter.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent off the queue, so it is read only once here.
        assertEquals(PanelServer.URL + "/live/demo/demo/103.ts", shadowOf(filter).getNextStartedActivity().getStringExtra("video_url"));

        // Back from the playlist home must open UsersListActivity.
        home.getOnBackPressedDispatcher().onBackPressed();
        AppTest.next(home, UsersListActivity.class);
        assertEquals("none", home.spHelper.getSourceType());
    }

    /**
     * After signing in as "guest", the user is picked again from the users list. The database must
     * still hold exactly one user, so signing in again does not add a duplicate row.
     */
    @Test
    public void aSavedUserSignsInAgainFromTheUsersList() {
        OneUIActivity home = signInForm(signInScreen(), "guest", "guest1");
        // The stored login type is set to "none" before the users list is opened from the home
        // screen.
        new PrefHelper(home, 25).setLoginType("none");
        home.findViewById(R.id.home_users).performClick();
        UsersListActivity users = AppTest.next(home, UsersListActivity.class);
        RecyclerView list = users.findViewById(R.id.rv_users);
        AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitForStart(users);
        AppTest.next(users, OneUIActivity.class);
        assertEquals("one_ui", new PrefHelper(users, 25).getSourceType());
        assertEquals(1, new Database(users).getUsers().size());
    }

    /**
     * The trial must sign in a user whose name starts with "trial", and the device sign-in one
     * named "demo". The second part clicks on the first sign-in screen again, which is still alive
     * after the trial opened the home screen.
     */
    @Test
    public void trialAndDeviceSignInDoWhatThePanelAnswers() throws Exception {
        SignInActivity start = signInScreen();
        start.findViewById(R.id.nav_login_trial).performClick();
        TrialAccountActivity trial = AppTest.next(start, TrialAccountActivity.class);
        waitForStart(trial);
        AppTest.next(trial, OneUIActivity.class);
        assertTrue(new PrefHelper(trial, 25).getUserName().startsWith("trial"));

        // The device screen is opened from the original sign-in screen, not from the trial's home.
        start.findViewById(R.id.nav_scan).performClick();
        SignInDeviceActivity device = AppTest.next(start, SignInDeviceActivity.class);
        device.findViewById(R.id.nav_signin).performClick();
        waitForStart(device);
        AppTest.next(device, OneUIActivity.class);
        assertEquals("demo", new PrefHelper(device, 25).getUserName());
    }

    /**
     * Back on the sign-in screen must show a dialog through AppDialogs.mDialog instead of leaving.
     */
    @Test
    public void backOnTheSignInScreenAsksToExit() {
        SignInActivity activity = signInScreen();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppDialogs.mDialog.isShowing());
    }

    /**
     * Built directly, without the launcher. A link to a single .ts stream must make a
     * "single_stream" account that plays. Back opens DialogActivity, and its sign-out returns to
     * the sign-in screen with the source type back at "none".
     */
    @Test
    public void aStreamLinkIsASingleStreamAccount() {
        AddPlaylistActivity add = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        type(add, R.id.et_playlist_name, "News");
        type(add, R.id.et_playlist_url, PanelServer.URL + "/live/demo/demo/101.ts");
        add.findViewById(R.id.btn_add_playlist).performClick();
        SingleStreamActivity stream = AppTest.next(add, SingleStreamActivity.class);
        assertEquals("single_stream", new PrefHelper(stream, 25).getSourceType());
        AppTest.plays(stream.player);
        stream.getOnBackPressedDispatcher().onBackPressed();
        DialogActivity dialog = AppTest.next(stream, DialogActivity.class);
        dialog.findViewById(R.id.btn_sign_out).performClick();
        AppTest.next(dialog, SignInActivity.class);
        assertEquals("none", new PrefHelper(dialog, 25).getSourceType());
    }
}
