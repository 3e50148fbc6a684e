/*
 * Robolectric tests that open app screens and drive the dialogs of AppDialogs: exit, Home key
 * menu, order, password input, yes/no, logout and ad. The dialog now showing is read from the
 * static AppDialogs.mDialog, and its buttons are clicked by id. Because static fields outlive a
 * single test, setUp clears mDialog and the ad fields and signs in again as one_ui. Callbacks
 * record their values in calls, and the tests compare the full list to check order and count.
 */
package lantevik.streambox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.SettingsHolder;
import app.dialog.AppDialogs;
import app.dialog.InputListener;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SingleStreamActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import state.PlayerState;
import v4.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        AppTest.start();
        // Without this, showing() could see a dialog left open by an earlier test.
        AppDialogs.mDialog = null;
        // Empty ad fields keep the ad dialog off until adDialogOpensTheAdLink sets them.
        PlayerState.adImageUrl = "";
        PlayerState.adLink = "";
        // one_ui makes the Home menu's home entry resolve to OneUIActivity.
        AppTest.signIn(RuntimeEnvironment.getApplication(), "one_ui");
    }

    private static void key(Activity activity, int code) {
        // Calls the activity's handler directly, so no window key dispatch or focus is involved.
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private static void click(int id) {
        // Throws NullPointerException if no dialog is open.
        AppDialogs.mDialog.findViewById(id).performClick();
    }

    private static boolean showing() {
        // Returns false both when no dialog exists and when the last one was dismissed.
        return AppDialogs.mDialog != null && AppDialogs.mDialog.isShowing();
    }

    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void backOnSignInAsksBeforeLeaving() {
        SignInActivity activity = open(SignInActivity.class);
        // Back opens the exit dialog rather than finishing.
        key(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(showing());
        // No closes the dialog and keeps the activity.
        click(R.id.btn_app_no_d);
        assertFalse(showing());
        assertFalse(activity.isFinishing());

        key(activity, KeyEvent.KEYCODE_BACK);
        click(R.id.btn_app_yes_d);
        assertFalse(showing());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "television")
    public void onTvTheExitDialogLeavesToo() {
        SignInActivity activity = open(SignInActivity.class);
        key(activity, KeyEvent.KEYCODE_BACK);
        click(R.id.btn_app_check_d);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeKeyMenuReachesHomeSettingsAndActsOnTheScreen() {
        SettingActivity activity = open(SettingActivity.class);
        key(activity, KeyEvent.KEYCODE_HOME);
        click(R.id.dialog_menu_home);
        assertFalse(showing());
        // next also takes the started intent, so later getNextStartedActivity calls see only newer
        // starts.
        AppTest.next(activity, OneUIActivity.class);
        // The menu reads the source type on each selection, so this change takes effect at once.
        new PrefHelper(activity, 25).setLoginType("single_stream");
        key(activity, KeyEvent.KEYCODE_HOME);
        click(R.id.dialog_menu_home);
        assertEquals(SingleStreamActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        key(activity, KeyEvent.KEYCODE_HOME);
        click(R.id.dialog_menu_setting);
        AppTest.next(activity, SettingActivity.class);

        key(activity, KeyEvent.KEYCODE_HOME);
        click(R.id.dialog_menu_zoom);
        // The first zoom on an unscaled screen sets 1.1.
        assertEquals(1.1f, activity.findViewById(android.R.id.content).getScaleX(), 0.001f);

        key(activity, KeyEvent.KEYCODE_HOME);
        click(R.id.dialog_menu_info);
        assertEquals("demo on " + panel.PanelServer.URL, ShadowToast.getTextOfLatestToast());

        // The menu is not cancelable, but back closes it.
        key(activity, KeyEvent.KEYCODE_HOME);
        AppDialogs.mDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDialogs.mDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(showing());
    }

    @Test
    public void orderDialogStoresAndReturnsTheOrder() {
        SeriesActivity activity = open(SeriesActivity.class);
        // On the series screen, this view opens the order dialog.
        activity.findViewById(R.id.layoutLoaderSelect).performClick();
        assertTrue(showing());
        click(R.id.order_newest);
        click(R.id.btn_order_set);
        assertFalse(showing());
        // The order keys are read from the SharedPreferences held by the kind 17 SettingsHolder.
        SharedPreferences prefs = (SharedPreferences) new SettingsHolder(activity, 17).target;
        assertTrue(prefs.getBoolean("series_order", false));

        // With 1 the choice is saved under live_order, and apply hands it to the callback.
        AppDialogs.showOrderDialog(activity, 1, newestFirst -> calls.add(newestFirst));
        click(R.id.order_newest);
        click(R.id.btn_order_apply);
        assertEquals(List.of(true), calls);
        assertTrue(prefs.getBoolean("live_order", false));
    }

    @Test
    public void inputDialogChecksThePassword() {
        OneUIActivity activity = open(OneUIActivity.class);
        InputListener listener = new InputListener() {
            public void onEmpty() {
                calls.add("empty");
            }

            public void onSuccess() {
                calls.add("success");
            }
        };
        // With no password stored, onEmpty runs at once.
        AppDialogs.showInputDialog(activity, 1, listener);
        assertEquals(List.of("empty"), calls);

        PrefHelper prefs = new PrefHelper(activity, 25);
        ((SharedPreferences) prefs.prefs).edit().putString("adult_password", ((SettingsHolder) prefs.target).encrypt("1234")).apply();
        AppDialogs.showInputDialog(activity, 1, listener);
        EditText field = AppDialogs.mDialog.findViewById(R.id.et_user_edittext);
        // A wrong entry sets an error on the field and keeps the dialog open.
        field.setText("999");
        click(R.id.btn_user_check_d);
        assertTrue(showing());
        assertEquals(activity.getString(R.string.error_wrong_password), field.getError().toString());
        // The right entry closes the dialog and calls onSuccess once.
        field.setText("1234");
        click(R.id.btn_user_check_d);
        assertFalse(showing());
        assertEquals(List.of("empty", "success"), calls);
    }

    @Test
    public void yesRunsTheListenerAndNoOnlyCloses() {
        OneUIActivity activity = open(OneUIActivity.class);
        // All four dialogs use the same yes and no button ids.
        Runnable[] shows = {
                () -> AppDialogs.showConfirmDialog(activity, () -> calls.add("confirm")),
                () -> AppDialogs.showActionDialog(activity, "http://x/", url -> calls.add(url)),
                () -> AppDialogs.showUpdateDialog(activity, () -> calls.add("update")),
                () -> AppDialogs.showLogoutDialog(activity, () -> calls.add("logout")),
        };
        for (Runnable show : shows) {
            show.run();
            click(R.id.btn_app_no_d);
            assertFalse(showing());
            show.run();
            click(R.id.btn_app_yes_d);
            assertFalse(showing());
        }
        // Each yes ran its listener once and no ran none; the action dialog passes its URL.
        assertEquals(List.of("confirm", "http://x/", "update", "logout"), calls);

        // A new dialog closes the one before it; one opened from yes stays; a closed one is let go.
        AppDialogs.showExitDialog(activity);
        Dialog exit = AppDialogs.mDialog;
        // Confirm's yes opens a logout dialog, which becomes mDialog.
        AppDialogs.showConfirmDialog(activity, () -> AppDialogs.showLogoutDialog(activity, () -> calls.add("logout")));
        assertFalse(exit.isShowing());
        Dialog confirm = AppDialogs.mDialog;
        click(R.id.btn_app_yes_d);
        assertFalse(confirm.isShowing());
        // Only the logout dialog opened from yes is still showing.
        assertTrue(showing());
        click(R.id.btn_app_no_d);
        // Closing with no clears mDialog, not just hides it.
        assertNull(AppDialogs.mDialog);
    }

    @Test
    public void homeEntriesOpenTheirScreensAndLogoutSignsOut() {
        OneUIActivity activity = open(OneUIActivity.class);
        // entries and screens are parallel arrays: the entry at index i must start the screen at
        // index i.
        int[] entries = {R.id.home_live, R.id.home_movies, R.id.home_series, R.id.home_multi_screen, R.id.home_radio,
                R.id.home_downloads, R.id.home_local_storage, R.id.home_vpn, R.id.home_users, R.id.home_settings};
        Class<?>[] screens = {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class, MultipleScreenActivity.class, RadioActivity.class,
                DownloadActivity.class, LocalStorageActivity.class, OpenVPNActivity.class, UsersListActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // Each call removes the intent it returns, so every click is checked on its own.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        activity.findViewById(R.id.home_logout).performClick();
        // Yes on logout sets the source type to "none", starts SignInActivity and finishes home.
        click(R.id.btn_app_yes_d);
        assertEquals("none", new PrefHelper(activity, 25).getSourceType());
        AppTest.next(activity, SignInActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adDialogOpensTheAdLink() {
        // Both URLs point at the panel server, so the image can load in the test.
        PlayerState.adImageUrl = panel.PanelServer.URL + "/files/ad.png";
        PlayerState.adLink = panel.PanelServer.URL + "/";
        OneUIActivity activity = open(OneUIActivity.class);
        AppDialogs.showAdDialog(activity);
        // Picasso hands finished images over in batches 200 ms apart, on the simulated clock.
        AppTest.waitFor(() -> {
            // Moving the clock 250 ms on each look passes at least one 200 ms Picasso batch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // The progress bar goes away once the image has loaded.
            return AppDialogs.mDialog.findViewById(R.id.progress_bar_ads).getVisibility() == View.GONE;
        });
        // The close button opens adLink in a VIEW intent and closes the dialog.
        click(R.id.ads_close_btn);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(PlayerState.adLink, intent.getDataString());
        assertFalse(showing());
    }
}
