package lantevik.streambox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AppDialogs;
import data.Database;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.DialogActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.SingleStreamActivity;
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
        AppDialogs.mDialog = null;
    }

    private static SignInActivity signInScreen() {
        Intent start = AppTest.launcher();
        assertEquals(SignInActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(SignInActivity.class, start).setup().get();
    }

    private static void setting(String key) {
        ((SharedPreferences) new PrefHelper(RuntimeEnvironment.getApplication(), 25).prefs).edit().putBoolean(key, true).commit();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the toast it ends in. */
    private static String toastOf(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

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
        type(activity, R.id.edt_server_url, "http://127.0.0.1:1");
        assertEquals("Server not reachable", toastOf(activity, R.id.nav_signin));
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(activity.getString(R.string.err_internet_not_connected), toastOf(activity, R.id.nav_signin));
        assertEquals("none", new PrefHelper(activity, 25).getSourceType());
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        SignInActivity activity = signInScreen();
        activity.findViewById(R.id.password_toggle).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, activity.passwordField.getInputType());
        activity.findViewById(R.id.password_toggle).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, activity.passwordField.getInputType());
    }

    @Test
    public void pickingAStoredDnsFillsTheServerField() {
        setting("is_xui_dns");
        ContentValues dns = new ContentValues();
        dns.put("name", "Panel");
        dns.put("url", PanelServer.URL);
        new Database(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("tbl_dns_xui", null, dns);
        SignInActivity activity = signInScreen();
        RecyclerView list = activity.findViewById(R.id.rv_dns);
        list.scrollToPosition(1);
        AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(PanelServer.URL, activity.serverUrlField.getText().toString());
        assertEquals(1, activity.dnsAdapter.selectedPosition);
    }

    @Test
    public void anActivationCodeSignsIn() {
        SignInActivity start = signInScreen();
        start.findViewById(R.id.nav_scan).performClick();
        SignInDeviceActivity device = AppTest.next(start, SignInDeviceActivity.class);
        device.findViewById(R.id.nav_code).performClick();
        SignInCodeActivity activity = AppTest.next(device, SignInCodeActivity.class);
        activity.findViewById(R.id.nav_signin).performClick();
        assertNotNull(activity.codeField.getError());
        type(activity, R.id.edt_activation_code, "123456");
        activity.findViewById(R.id.nav_signin).performClick();
        waitForStart(activity);
        AppTest.next(activity, OneUIActivity.class);
        assertEquals("demo", new PrefHelper(activity, 25).getUserName());
    }

    @Test
    public void anM3uPlaylistSignsInAndPagesThroughItsCategories() {
        setting("is_oven");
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
        assertEquals(PanelServer.URL + "/live/demo/demo/103.ts", shadowOf(filter).getNextStartedActivity().getStringExtra("video_url"));

        home.getOnBackPressedDispatcher().onBackPressed();
        AppTest.next(home, UsersListActivity.class);
        assertEquals("none", home.spHelper.getSourceType());
    }

    @Test
    public void aSavedUserSignsInAgainFromTheUsersList() {
        OneUIActivity home = signInForm(signInScreen(), "guest", "guest1");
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

    @Test
    public void trialAndDeviceSignInDoWhatThePanelAnswers() throws Exception {
        SignInActivity start = signInScreen();
        start.findViewById(R.id.nav_login_trial).performClick();
        TrialAccountActivity trial = AppTest.next(start, TrialAccountActivity.class);
        waitForStart(trial);
        AppTest.next(trial, OneUIActivity.class);
        assertTrue(new PrefHelper(trial, 25).getUserName().startsWith("trial"));

        start.findViewById(R.id.nav_scan).performClick();
        SignInDeviceActivity device = AppTest.next(start, SignInDeviceActivity.class);
        device.findViewById(R.id.nav_signin).performClick();
        waitForStart(device);
        AppTest.next(device, OneUIActivity.class);
        assertEquals("demo", new PrefHelper(device, 25).getUserName());
    }

    @Test
    public void backOnTheSignInScreenAsksToExit() {
        SignInActivity activity = signInScreen();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppDialogs.mDialog.isShowing());
    }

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
