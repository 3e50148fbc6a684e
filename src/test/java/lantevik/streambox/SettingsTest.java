/*
 * Robolectric tests that drive the settings screens the way a user would. Each test opens an
 * activity, clicks or checks its views, then reads the result back from a newly opened instance,
 * from PrefHelper or from Database. Several screens store values without being reopened, so each
 * assertion depends on what the earlier screen saved. Rows in a RecyclerView are found by their
 * visible title, and option pickers are reached through the static AppDialogs.mDialog, so a title
 * change in the strings changes which row a test clicks. Each test runs after setUp has cleared
 * shared static state and signed in again.
 */
package lantevik.streambox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adapter.SettingsAdapter;
import app.callbacks.SettingActionRunnable;
import app.dialog.AppDialogs;
import app.profile.TaggedCallback;
import data.Database;
import lantevik.streambox.activity.*;
import panel.PanelServer;
import speedtest.SpeedTestTask;
import v4.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The Robolectric application context; every string lookup, PrefHelper, Database and cache
     * directory in these tests goes through it, so the activities and the assertions read the same
     * stores.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTest.start();
        // AppDialogs.mDialog is static and outlives a test; clearing it keeps pick() and the reset
        // test from reaching a dialog left from an earlier test.
        AppDialogs.mDialog = null;
        // Static flag reset to false so no test starts with a value another test left behind.
        state.PlayerState.pendingRecreate = false;
        // Signs in with the "stream" source type; the grid test expects the automation entry for
        // it, and the reset test expects it to survive a settings reset.
        AppTest.signIn(context, "stream");
    }

    /**
     * RecyclerView only creates view holders for positions that have been laid out, so the scroll
     * is followed by an exact 1920x1080 measure and layout pass; without it
     * findViewHolderForAdapterPosition returns null for the row.
     */
    private static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1920, 1080);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Compares each adapter item's title with the resolved string and clicks every match, not only
     * the first; a title absent from the grid clicks nothing.
     */
    private void clickEntry(SettingActivity activity, int titleId) {
        SettingsAdapter adapter = (SettingsAdapter) activity.settingsRecycler.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).title.equals(context.getString(titleId))) row(activity.settingsRecycler, i).performClick();
        }
    }

    // Picks the option labelled label in the open list dialog and confirms.
    private static void pick(String label) {
        // Each option row is cast straight to TextView and matched on its whole text; every
        // matching row is clicked before btn_done_d confirms the dialog.
        RecyclerView list = AppDialogs.mDialog.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View option = row(list, i);
            if (((TextView) option).getText().toString().equals(label)) option.performClick();
        }
        AppDialogs.mDialog.findViewById(R.id.btn_done_d).performClick();
    }

    /**
     * setup() runs the activity through create, start, post-create, resume and visible, so its
     * views are bound before any click.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    private static int radio(Activity activity, int id) {
        return ((RadioGroup) activity.findViewById(id)).getCheckedRadioButtonId();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Advances the main looper's clock by 600 ms and runs what was queued up to then, so work a
     * save or click posted to the main thread is done before the assertions read it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Each pair maps a grid title to the activity its click should start, and every click is made
     * on the same settings instance.
     */
    @Test
    public void entriesOpenTheirScreens() {
        SettingActivity activity = open(SettingActivity.class);
        Object[][] entries = {
                {R.string.menu_account_info, ProfileActivity.class}, {R.string.menu_server, NetworkSpeedActivity.class},
                {R.string.menu_general, SettingGeneralActivity.class}, {R.string.menu_appearance, SettingUIActivity.class},
                {R.string.menu_automation, SettingAutomationActivity.class}, {R.string.menu_live_tv, SettingFormatActivity.class},
                {R.string.menu_player, SettingPlayerActivity.class}, {R.string.menu_format, SettingTimeFormatActivity.class},
                {R.string.menu_features, SettingMultiScreenActivity.class}, {R.string.menu_clear, SettingClearDataActivity.class},
                {R.string.menu_about, AboutUsActivity.class}, {R.string.menu_privacy, WebActivity.class}};
        Activity screen = null;
        for (Object[] entry : entries) {
            clickEntry(activity, (Integer) entry[0]);
            screen = AppTest.next(activity, (Class<? extends Activity>) entry[1]);
            // The version text is checked inside the loop, because screen is overwritten on the
            // next pass.
            if (screen instanceof AboutUsActivity) assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        }
        // After the loop screen holds the last entry, menu_privacy, so this reads the URL that
        // WebActivity loaded into its WebView.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("privacy-policy"));
    }

    /**
     * The grid changes with the source type: "stream" shows automation, "playlist" hides
     * automation but keeps general, and "single_stream" hides both general and about. Each sign-in
     * is followed by a new SettingActivity, because the grid of an instance already open is not
     * rechecked.
     */
    @Test
    public void gridFollowsTheSourceType() {
        assertTrue(hasEntry(open(SettingActivity.class), R.string.menu_automation));
        AppTest.signIn(context, "playlist");
        SettingActivity playlist = open(SettingActivity.class);
        assertFalse(hasEntry(playlist, R.string.menu_automation));
        assertTrue(hasEntry(playlist, R.string.menu_general));
        AppTest.signIn(context, "single_stream");
        SettingActivity single = open(SettingActivity.class);
        assertFalse(hasEntry(single, R.string.menu_general));
        assertFalse(hasEntry(single, R.string.menu_about));
    }

    /**
     * Reads the adapter's item list, not the laid-out rows, so an entry below the visible area
     * still counts.
     */
    private boolean hasEntry(SettingActivity activity, int titleId) {
        return ((SettingsAdapter) activity.settingsRecycler.getAdapter()).items.stream().anyMatch(item -> item.title.equals(context.getString(titleId)));
    }

    /**
     * Each screen is changed, saved and idled, then a new instance is opened, so the test proves
     * the values were stored and not just shown by the old instance.
     */
    @Test
    public void automationFormatAndGeneralSaveWhatTheyShow() {
        SettingAutomationActivity automation = open(SettingAutomationActivity.class);
        ((CheckBox) automation.findViewById(R.id.check_auto_movie)).setChecked(false);
        // btn_edit opens the hours list; pick selects "3 Hours" and confirms, and the reopened
        // screen must show that same label.
        click(automation, R.id.btn_edit);
        pick("3 Hours");
        click(automation, R.id.btn_save);
        idle();
        automation = open(SettingAutomationActivity.class);
        assertEquals("3 Hours", automation.hoursText.getText().toString());
        assertFalse(checked(automation, R.id.check_auto_movie));

        SettingFormatActivity format = open(SettingFormatActivity.class);
        click(format, R.id.radio_mpeg_ts);
        click(format, R.id.btn_save);
        idle();
        // A new instance must restore the MPEG-TS choice into its radio group.
        assertEquals(R.id.radio_mpeg_ts, radio(open(SettingFormatActivity.class), R.id.radio_group));

        SettingGeneralActivity general = open(SettingGeneralActivity.class);
        // layoutMovies opens the movie limit list, from which "50" is chosen and later read back
        // from movieLimitView.
        click(general, R.id.layoutMovies);
        pick("50");
        ((CheckBox) general.findViewById(R.id.check_auto_select)).setChecked(false);
        click(general, R.id.btn_save);
        idle();
        general = open(SettingGeneralActivity.class);
        assertEquals("50", general.movieLimitView.getText().toString());
        assertFalse(checked(general, R.id.check_auto_select));
    }

    /**
     * These four screens save through nav_save with no idle() afterwards, so each reopened
     * instance has to see the stored value as soon as the click returns.
     */
    @Test
    public void multiScreenPlayerTimeAndUiSaveWhatTheyShow() {
        SettingMultiScreenActivity multi = open(SettingMultiScreenActivity.class);
        ((CheckBox) multi.findViewById(R.id.cb_multi_screen)).setChecked(false);
        // One press of nav_left changes the layout choice; after saving, the reopened screen must
        // show drawable screen_ratio_5.
        click(multi, R.id.nav_left);
        click(multi, R.id.nav_save);
        multi = open(SettingMultiScreenActivity.class);
        assertFalse(checked(multi, R.id.cb_multi_screen));
        // getCreatedFromResId tells which drawable resource the ImageView was given.
        assertEquals(R.drawable.screen_ratio_5, shadowOf(((ImageView) multi.findViewById(R.id.iv_multi_screen)).getDrawable()).getCreatedFromResId());

        SettingPlayerActivity player = open(SettingPlayerActivity.class);
        click(player, R.id.btn_radio_sw);
        click(player, R.id.nav_save);
        assertEquals(R.id.btn_radio_sw, radio(open(SettingPlayerActivity.class), R.id.btn_radio_group));

        SettingTimeFormatActivity time = open(SettingTimeFormatActivity.class);
        click(time, R.id.btn_radio_hw);
        click(time, R.id.nav_save);
        // Read through PrefHelper instead of reopening the screen: btn_radio_hw on this screen
        // must store a format where isTwentyFourHour is false.
        assertFalse(new PrefHelper(context, 25).isTwentyFourHour());

        SettingUIActivity ui = open(SettingUIActivity.class);
        ((CheckBox) ui.findViewById(R.id.cb_fav)).setChecked(false);
        // nav_clear opens a list from which "7" is chosen; after saving, storedSizeText on a new
        // instance must read "7".
        click(ui, R.id.nav_clear);
        pick("7");
        click(ui, R.id.nav_save);
        ui = open(SettingUIActivity.class);
        assertEquals("7", ui.storedSizeText.getText().toString());
        assertFalse(checked(ui, R.id.cb_fav));
        // The theme page changes on the click alone, with no save, to page 2.
        click(ui, R.id.theme_p2);
        assertEquals(2, ui.themeEngine.getThemePage());
    }

    /**
     * Seeds one favourite, one recent and a cache file. Row 1 must empty favourites only, so
     * recent keeps its single row, and row 0 must empty the cache directory and change its own
     * title.
     */
    @Test
    public void clearDataEmptiesWhatTheRowNames() throws Exception {
        Database db = new Database(context);
        db.addStream("tbl_favourite", "1", "One", "", "");
        db.addStream("tbl_recent", "2", "Two", "", "");
        // 300 * 1024 = 307,200 zero bytes, so the cache directory is not empty before row 0 is
        // clicked.
        Files.write(new File(context.getCacheDir(), "poster.jpg").toPath(), new byte[300 * 1024]);
        SettingClearDataActivity activity = open(SettingClearDataActivity.class);
        // The title is taken before any clearing, so the final comparison shows the row was bound
        // again with a different label.
        String cacheLabel = activity.items.get(0).title;
        row(activity.itemRecycler, 1).performClick();
        idle();
        assertTrue(db.getStreams("tbl_favourite").isEmpty());
        assertEquals(1, db.getStreams("tbl_recent").size());
        assertEquals(context.getString(R.string.settings_data_cleared), ShadowToast.getTextOfLatestToast());

        row(activity.itemRecycler, 0).performClick();
        idle();
        assertEquals(0, context.getCacheDir().listFiles().length);
        assertNotEquals(cacheLabel, ((TextView) row(activity.itemRecycler, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Before any password is stored the old-password field is GONE. A mismatch sets an error on
     * the confirm field, a trailing space sets one on the new field, and a valid "1234" closes the
     * dialog and is stored. In the second round, with "1234" stored, the wrong old password "9999"
     * must set an error and leave "1234" in place.
     */
    @Test
    public void changePasswordRefusesBadInputAndSavesAGoodOne() {
        SettingActivity activity = open(SettingActivity.class);
        clickEntry(activity, R.string.menu_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.et_old_password).getVisibility());
        type(dialog, R.id.et_new_password, "1234");
        type(dialog, R.id.et_confirm_password, "4321");
        dialog.findViewById(R.id.btn_password_save).performClick();
        assertEquals(context.getString(R.string.error_password_mismatch), ((EditText) dialog.findViewById(R.id.et_confirm_password)).getError());
        // Both fields hold "1234 " so they match; only the space rule can reject this input.
        type(dialog, R.id.et_new_password, "1234 ");
        type(dialog, R.id.et_confirm_password, "1234 ");
        dialog.findViewById(R.id.btn_password_save).performClick();
        assertEquals(context.getString(R.string.error_password_space), ((EditText) dialog.findViewById(R.id.et_new_password)).getError());
        type(dialog, R.id.et_new_password, "1234");
        type(dialog, R.id.et_confirm_password, "1234");
        dialog.findViewById(R.id.btn_password_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1234", new PrefHelper(context, 25).getPassword());

        clickEntry(activity, R.string.menu_password);
        dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_old_password, "9999");
        type(dialog, R.id.et_new_password, "5678");
        type(dialog, R.id.et_confirm_password, "5678");
        dialog.findViewById(R.id.btn_password_save).performClick();
        assertEquals(context.getString(R.string.error_old_password), ((EditText) dialog.findViewById(R.id.et_old_password)).getError());
        assertEquals("1234", new PrefHelper(context, 25).getPassword());
    }

    /**
     * The first run against the panel must end with the idle view back and the result ending in
     * "Mbps". A task aimed at a path the panel lacks must show the failure text, and with no
     * active network the click must give the turn_on_internet toast.
     */
    @Test
    public void speedTestShowsTheRateOrItsMessage() {
        NetworkSpeedActivity activity = open(NetworkSpeedActivity.class);
        activity.idleView.performClick();
        AppTest.waitFor(() -> activity.idleView.getVisibility() == View.VISIBLE && activity.resultView.getText().toString().endsWith("Mbps"));

        // A file the panel does not have.
        SpeedTestTask task = new SpeedTestTask();
        // The task's fields are set by hand so it reports to this activity instead of one it would
        // create.
        task.activity = activity;
        task.listener = new TaggedCallback(activity, 27);
        task.url = PanelServer.URL + "/files/missing.dat";
        task.start();
        AppTest.waitFor(() -> activity.resultView.getText().toString().equals(context.getString(R.string.settings_speed_failed)));

        // With null active network info, ConnectivityManager reports no connection for the rest of
        // this test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.idleView.performClick();
        assertEquals(context.getString(R.string.turn_on_internet), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The reset asks first; after btn_app_yes_d is clicked the stored live_format key must be gone
     * while the source type stays "stream", so the reset does not sign the user out.
     */
    @Test
    public void resetClearsTheSettingsAfterConfirming() {
        SettingActivity activity = open(SettingActivity.class);
        SharedPreferences prefs = context.getSharedPreferences(PrefHelper.NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once, so the reset already sees the key.
        prefs.edit().putInt("live_format", 2).apply();
        new SettingActionRunnable(activity, 14).run();
        AppDialogs.mDialog.findViewById(R.id.btn_app_yes_d).performClick();
        assertFalse(prefs.contains("live_format"));
        assertEquals("stream", new PrefHelper(context, 25).getSourceType());
    }
}
