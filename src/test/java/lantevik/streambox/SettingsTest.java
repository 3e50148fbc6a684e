package lantevik.streambox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
import app.callbacks.SettingsHolder;
import app.dialog.AppDialogs;
import app.dialog.InputListener;
import app.profile.TaggedCallback;
import data.Database;
import item.SettingItem;
import lantevik.streambox.activity.*;
import panel.PanelServer;
import speedtest.SpeedTestTask;
import v4.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTest.start();
        AppDialogs.mDialog = null;
        state.PlayerState.pendingRecreate = false;
    }

    private SettingActivity settings(String type) {
        AppTest.signIn(context, type);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static List<String> titles(SettingActivity activity) {
        List<String> titles = new ArrayList<>();
        for (SettingItem item : ((SettingsAdapter) activity.settingsRecycler.getAdapter()).items) titles.add(item.title);
        return titles;
    }

    private static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1920, 1080);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private void clickEntry(SettingActivity activity, int titleId) {
        row(activity.settingsRecycler, titles(activity).indexOf(context.getString(titleId))).performClick();
    }

    // Picks the option labelled label in the open list dialog and confirms.
    private static void pick(String label) {
        RecyclerView list = AppDialogs.mDialog.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View option = row(list, i);
            if (((TextView) in(option, R.id.tv_title)).getText().toString().equals(label)) option.performClick();
        }
        click(AppDialogs.mDialog, R.id.btn_done_d);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    // A view of a screen, a dialog or a row.
    private static <T extends View> T in(Object root, int id) {
        if (root instanceof View) return ((View) root).findViewById(id);
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id);
    }

    private static boolean checked(Object root, int id) {
        return ((CheckBox) in(root, id)).isChecked();
    }

    private static void check(Object root, int id, boolean on) {
        ((CheckBox) in(root, id)).setChecked(on);
    }

    private static void click(Object root, int id) {
        in(root, id).performClick();
    }

    private static int radio(Object root, int id) {
        return ((RadioGroup) in(root, id)).getCheckedRadioButtonId();
    }

    private static void type(Object root, int id, String text) {
        ((EditText) in(root, id)).setText(text);
    }

    private static CharSequence error(Object root, int id) {
        return ((EditText) in(root, id)).getError();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PrefHelper.NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void gridFollowsTheSourceType() {
        List<String> stream = titles(settings("stream"));
        for (int id : new int[]{R.string.menu_server, R.string.menu_general, R.string.menu_automation, R.string.menu_main_backup, R.string.menu_about}) {
            assertTrue(stream.contains(context.getString(id)));
        }
        List<String> playlist = titles(settings("playlist"));
        assertTrue(playlist.contains(context.getString(R.string.menu_general)));
        assertFalse(playlist.contains(context.getString(R.string.menu_server)));
        assertFalse(playlist.contains(context.getString(R.string.menu_automation)));
        List<String> single = titles(settings("single_stream"));
        assertFalse(single.contains(context.getString(R.string.menu_general)));
        assertFalse(single.contains(context.getString(R.string.menu_about)));
        assertTrue(single.contains(context.getString(R.string.menu_clear)));
    }

    @Test
    public void entriesOpenTheirScreens() {
        SettingActivity activity = settings("stream");
        Object[][] entries = {
                {R.string.menu_account_info, ProfileActivity.class}, {R.string.menu_server, NetworkSpeedActivity.class},
                {R.string.menu_general, SettingGeneralActivity.class}, {R.string.menu_appearance, SettingUIActivity.class},
                {R.string.menu_automation, SettingAutomationActivity.class}, {R.string.menu_live_tv, SettingFormatActivity.class},
                {R.string.menu_player, SettingPlayerActivity.class}, {R.string.menu_format, SettingTimeFormatActivity.class},
                {R.string.menu_features, SettingMultiScreenActivity.class}, {R.string.menu_clear, SettingClearDataActivity.class},
                {R.string.menu_about, AboutUsActivity.class}};
        for (Object[] entry : entries) {
            clickEntry(activity, (Integer) entry[0]);
            AppTest.next(activity, (Class<? extends Activity>) entry[1]);
        }
        clickEntry(activity, R.string.menu_privacy);
        WebActivity web = AppTest.next(activity, WebActivity.class);
        assertEquals(context.getString(R.string.privacy_policy), ((TextView) in(web, R.id.tv_page_title)).getText().toString());
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("privacy-policy"));
        clickEntry(activity, R.string.menu_terms);
        AppTest.next(activity, WebActivity.class);
        clickEntry(activity, R.string.menu_movie);
        assertNull(shadowOf(activity).getNextStartedActivity());

        clickEntry(activity, R.string.menu_password);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.et_old_password).getVisibility());
    }

    @Test
    public void automationFormatAndGeneralSaveWhatTheyShow() {
        AppTest.signIn(context, "stream");
        SettingAutomationActivity automation = open(SettingAutomationActivity.class);
        assertEquals("5 Hours", automation.hoursText.getText().toString());
        check(automation, R.id.check_auto_movie, false);
        click(automation, R.id.btn_edit);
        pick("3 Hours");
        click(automation, R.id.btn_save);
        idle(600);
        assertEquals(View.VISIBLE, automation.findViewById(R.id.pb_setting_ui).getVisibility());
        automation = open(SettingAutomationActivity.class);
        assertEquals("3 Hours", automation.hoursText.getText().toString());
        assertFalse(checked(automation, R.id.check_auto_movie));
        assertTrue(checked(automation, R.id.check_auto_series));

        SettingFormatActivity format = open(SettingFormatActivity.class);
        assertEquals(R.id.radio_hls, radio(format, R.id.radio_group));
        click(format, R.id.radio_mpeg_ts);
        click(format, R.id.btn_save);
        idle(600);
        format = open(SettingFormatActivity.class);
        assertEquals(R.id.radio_mpeg_ts, radio(format, R.id.radio_group));

        SettingGeneralActivity general = open(SettingGeneralActivity.class);
        assertEquals("20", general.movieLimitView.getText().toString());
        assertTrue(checked(general, R.id.check_auto_select));
        click(general, R.id.layoutMovies);
        pick("50");
        click(general, R.id.layoutTV);
        pick("100");
        check(general, R.id.check_auto_select, false);
        check(general, R.id.check_auto_epg, true);
        click(general, R.id.btn_save);
        idle(600);
        general = open(SettingGeneralActivity.class);
        assertEquals("50", general.movieLimitView.getText().toString());
        assertEquals("100", general.liveLimitView.getText().toString());
        assertFalse(checked(general, R.id.check_auto_select));
        assertTrue(checked(general, R.id.check_auto_epg));
    }

    @Test
    public void multiScreenPlayerTimeAndUiSaveWhatTheyShow() {
        AppTest.signIn(context, "stream");
        SettingMultiScreenActivity multi = open(SettingMultiScreenActivity.class);
        assertTrue(checked(multi, R.id.cb_multi_screen));
        check(multi, R.id.cb_multi_screen, false);
        click(multi, R.id.nav_left);
        click(multi, R.id.nav_save);
        assertTrue(multi.isFinishing());
        multi = open(SettingMultiScreenActivity.class);
        assertFalse(checked(multi, R.id.cb_multi_screen));
        assertEquals(R.drawable.screen_ratio_5, shadowOf(((ImageView) in(multi, R.id.iv_multi_screen)).getDrawable()).getCreatedFromResId());

        SettingPlayerActivity player = open(SettingPlayerActivity.class);
        click(player, R.id.btn_radio_sw);
        click(player, R.id.nav_save);
        player = open(SettingPlayerActivity.class);
        assertEquals(R.id.btn_radio_sw, radio(player, R.id.btn_radio_group));

        SettingTimeFormatActivity time = open(SettingTimeFormatActivity.class);
        assertEquals(R.id.btn_radio_sw, radio(time, R.id.btn_radio_group));
        click(time, R.id.btn_radio_hw);
        click(time, R.id.nav_save);
        time = open(SettingTimeFormatActivity.class);
        assertEquals(R.id.btn_radio_hw, radio(time, R.id.btn_radio_group));
        assertFalse(new PrefHelper(context, 25).isTwentyFourHour());

        SettingUIActivity ui = open(SettingUIActivity.class);
        assertEquals("5", ui.storedSizeText.getText().toString());
        check(ui, R.id.cb_fav, false);
        check(ui, R.id.cb_player_vr, false);
        click(ui, R.id.nav_clear);
        pick("7");
        click(ui, R.id.nav_save);
        ui = open(SettingUIActivity.class);
        assertEquals("7", ui.storedSizeText.getText().toString());
        assertFalse(checked(ui, R.id.cb_fav));
        assertFalse(checked(ui, R.id.cb_player_vr));
        assertTrue(checked(ui, R.id.cb_recent));
        click(ui, R.id.theme_p2);
        assertEquals(2, ui.themeEngine.getThemePage());
        assertTrue(state.PlayerState.pendingRecreate);
    }

    @Test
    public void clearDataEmptiesWhatTheRowNames() throws Exception {
        AppTest.signIn(context, "stream");
        Database db = new Database(context);
        db.addStream("tbl_favourite", "1", "One", "", "");
        db.addStream("tbl_recent", "2", "Two", "", "");
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "poster.jpg"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingClearDataActivity activity = open(SettingClearDataActivity.class);
        String cacheLabel = activity.items.get(0).title;
        row(activity.itemRecycler, 1).performClick();
        idle(600);
        assertTrue(db.getStreams("tbl_favourite").isEmpty());
        assertEquals(1, db.getStreams("tbl_recent").size());
        assertTrue(activity.isFavoriteCleared);
        assertEquals(context.getString(R.string.settings_data_cleared), ShadowToast.getTextOfLatestToast());

        row(activity.itemRecycler, 0).performClick();
        idle(600);
        assertEquals(0, context.getCacheDir().listFiles().length);
        assertNotEquals(cacheLabel, activity.items.get(0).title);
        assertEquals(activity.items.get(0).title, ((TextView) row(activity.itemRecycler, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void changePasswordRefusesBadInputAndSavesAGoodOne() {
        SettingActivity activity = settings("stream");
        clickEntry(activity, R.string.menu_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_new_password, "1234");
        click(dialog, R.id.btn_password_save);
        assertEquals(context.getString(R.string.error_empty_field), error(dialog, R.id.et_confirm_password));
        type(dialog, R.id.et_confirm_password, "4321");
        click(dialog, R.id.btn_password_save);
        assertEquals(context.getString(R.string.error_password_mismatch), error(dialog, R.id.et_confirm_password));
        type(dialog, R.id.et_confirm_password, "1234");
        click(dialog, R.id.btn_password_save);
        assertFalse(dialog.isShowing());
        assertEquals("1234", new PrefHelper(context, 25).getPassword());

        clickEntry(activity, R.string.menu_password);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.et_old_password).getVisibility());
        type(dialog, R.id.et_old_password, "9999");
        type(dialog, R.id.et_new_password, "5678");
        type(dialog, R.id.et_confirm_password, "5678");
        click(dialog, R.id.btn_password_save);
        assertEquals(context.getString(R.string.error_old_password), error(dialog, R.id.et_old_password));
        type(dialog, R.id.et_old_password, "1234");
        click(dialog, R.id.btn_password_save);
        assertEquals("5678", new PrefHelper(context, 25).getPassword());
    }

    @Test
    public void passwordCheckRefusesWrongAndEmptyAndAcceptsTheRightOne() {
        SettingActivity activity = settings("stream");
        final String[] result = {""};
        InputListener listener = new InputListener() {
            public void onEmpty() {
                result[0] = "empty";
            }

            public void onSuccess() {
                result[0] = "ok";
            }
        };
        AppDialogs.showInputDialog(activity, 0, listener);
        assertEquals("empty", result[0]);

        prefs().edit().putString("adult_password", ((SettingsHolder) new PrefHelper(context, 25).target).encrypt("1234")).apply();
        result[0] = "";
        AppDialogs.showInputDialog(activity, 0, listener);
        Dialog dialog = AppDialogs.mDialog;
        click(dialog, R.id.btn_user_check_d);
        assertEquals(context.getString(R.string.error_empty_field), error(dialog, R.id.et_user_edittext));
        type(dialog, R.id.et_user_edittext, "0000");
        click(dialog, R.id.btn_user_check_d);
        assertEquals(context.getString(R.string.error_wrong_password), error(dialog, R.id.et_user_edittext));
        assertEquals("", result[0]);
        type(dialog, R.id.et_user_edittext, "1234");
        click(dialog, R.id.btn_user_check_d);
        assertEquals("ok", result[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void speedTestShowsTheRateOrItsMessage() {
        AppTest.signIn(context, "stream");
        NetworkSpeedActivity activity = open(NetworkSpeedActivity.class);
        SpeedTestTask task = new SpeedTestTask();
        task.activity = activity;
        task.listener = new TaggedCallback(activity, 27);
        task.url = PanelServer.URL + "/files/1Mo.dat";
        task.start();
        AppTest.waitFor(() -> activity.idleView.getVisibility() == View.VISIBLE && activity.resultView.getText().toString().endsWith("Mbps"));
        assertTrue(activity.currentSpeed > 0);

        task.url = PanelServer.URL + "/files/missing.dat";
        task.start();
        AppTest.waitFor(() -> activity.resultView.getText().toString().equals(context.getString(R.string.settings_speed_failed)));

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.idleView.performClick();
        idle(10);
        assertEquals(context.getString(R.string.turn_on_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetClearsTheSettingsAfterConfirming() {
        SettingActivity activity = settings("stream");
        prefs().edit().putInt("live_format", 2).putBoolean("is_24_hour", false).apply();
        new SettingActionRunnable(activity, 14).run();
        assertEquals(context.getString(R.string.reset_all_settings_des),
                ((TextView) in(AppDialogs.mDialog, R.id.txt_title_app_d)).getText().toString());
        click(AppDialogs.mDialog, R.id.btn_app_yes_d);
        assertFalse(prefs().contains("live_format"));
        assertTrue(new PrefHelper(context, 25).isTwentyFourHour());
        assertEquals("stream", new PrefHelper(context, 25).getSourceType());
    }
}
