/*
 * Robolectric tests for movie downloads and their notification, the downloads list and its
 * permission, and local video playback. They also cover the ad dialog, multi-screen tiles and
 * importing a VPN config. setUp clears static state that tests share: the last dialog and the ad
 * image and link. This stops one test's dialog or ad from passing another test's checks. fromHome
 * builds a new home screen on each call, and played moves the main looper's clock while waiting,
 * for work that is posted with a delay.
 */
package lantevik.streambox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AppDialogs;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import openvpn.VpnTunnel;
import panel.PanelServer;
import state.PlayerState;
import v4.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * The Robolectric application, used as the context for prefs, files, notifications and
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.signIn(app, "one_ui");
        // Cleared so a null check, or a wait for a dialog, only sees dialogs that this test opens.
        AppDialogs.mDialog = null;
        PlayerState.adImageUrl = "";
        PlayerState.adLink = "";
    }

    /** The home entry's screen. */
    private <T extends Activity> T fromHome(int entry, Class<T> type) {
        // A new home screen on every call picks up whatever login details are stored at that
        // moment. The ad test relies on this when it opens a second time.
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class).setup().get();
        home.findViewById(entry).performClick();
        return AppTest.next(home, type);
    }

    /**
     * Each poll advances the paused main looper by 50 ms, which runs callbacks posted with a
     * delay. A plain waitFor never moves the clock, so delayed retries and their toasts would
     * never appear.
     */
    private static void played(BooleanSupplier condition) {
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadedMovieIsStoredShownInTheNotificationAndListed() throws Exception {
        // Opened directly with the extras the details screen reads, stream 201 named Night Chase,
        // rather than through the movie list.
        DetailsMovieActivity details = Robolectric.buildActivity(DetailsMovieActivity.class, new Intent(app, DetailsMovieActivity.class)
                .putExtra("stream_id", "201").putExtra("stream_name", "Night Chase")).setup().get();
        // The plot is waited for so the movie's details have loaded before the download is
        // requested.
        AppTest.waitFor(() -> details.plot.getText().length() > 0);
        details.findViewById(R.id.btn_download).performClick();
        // Robolectric only records the service start, so the test builds the service from that
        // intent and calls onStartCommand itself with start ids 1 and 2.
        Intent started = shadowOf(details).getNextStartedService();
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, started).create();
        // A second download waits for the first; both come before the main loop runs the first's end.
        service.get().onStartCommand(started, 0, 1);
        // Copies the first intent and then overrides the name and url, so all other extras stay
        // the same.
        service.get().onStartCommand(new Intent(started).putExtra("download_name", "Iron Harbor")
                .putExtra("download_url", PanelServer.URL + "/movie/demo/demo/202.mkv"), 0, 2);

        // Done when the queue of urls is empty and the count of running downloads is back to zero.
        AppTest.waitFor(() -> DownloadService.URLS.isEmpty() && service.get().totalDownloads == 0);
        // The same file fetched again from the panel, to compare byte for byte with what the
        // service saved.
        byte[] movie = new URL(PanelServer.URL + "/movie/demo/demo/201.mp4").openStream().readAllBytes();
        // The saved file is named after the stream with the url's extension, here Night Chase.mp4.
        assertArrayEquals(movie, Files.readAllBytes(new File(app.getExternalFilesDir(null), "Night Chase.mp4").toPath()));
        // The second file's length is compared with the first download's bytes, which the test
        // expects to be the same length.
        assertEquals(movie.length, new File(app.getExternalFilesDir(null), "Iron Harbor.mkv").length());
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so their texts
        // and progress can be read.
        View shown = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getNotification(1002).contentView.apply(app, new FrameLayout(app));
        assertEquals("Iron Harbor", text(shown, R.id.progressStartResText));
        // After both downloads, the counter reads 2/2 and the bar shows 100.
        assertEquals("2/2 downloaded", text(shown, R.id.progressResText));
        assertEquals(100, ((ProgressBar) shown.findViewById(R.id.progressBar)).getProgress());

        // Granted before the downloads screen opens, so it lists files instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        DownloadActivity downloads = fromHome(R.id.home_downloads, DownloadActivity.class);
        ListView list = downloads.findViewById(R.id.lv_download);
        AppTest.waitFor(() -> list.getAdapter() != null);
        // Rows show file names without extensions, in download order.
        assertEquals("Night Chase", list.getAdapter().getItem(0));
        assertEquals("Iron Harbor", list.getAdapter().getItem(1));
    }

    @Test
    public void downloadsNeedTheStoragePermission() {
        DownloadActivity downloads = fromHome(R.id.home_downloads, DownloadActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(downloads).getLastRequestedPermission();
        // The requested permission is answered with a denial using the screen's own request code.
        downloads.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.err_req_external_storage_permission_msg), ShadowToast.getTextOfLatestToast());
        // After the denial, the screen shows a toast and its empty text.
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void localVideoPlaysInThePlayer() throws Exception {
        File video = new File(app.getExternalFilesDir(null), "clip.mp4");
        Files.write(video.toPath(), new URL(PanelServer.URL + "/movie/demo/demo/201.mp4").openStream().readAllBytes());
        // A non-video file beside the clip, so the count of 1 shows that only videos are listed.
        Files.write(new File(app.getExternalFilesDir(null), "notes.txt").toPath(), new byte[16]);
        LocalStorageActivity local = fromHome(R.id.home_local_storage, LocalStorageActivity.class);
        assertEquals(1, local.videoList.size());
        RecyclerView list = local.findViewById(R.id.rv_local);
        // Zero is an UNSPECIFIED measure spec in both directions. The layout that follows creates
        // the rows so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        assertEquals("clip.mp4", text(list.getChildAt(0), R.id.tv_title));
        list.getChildAt(0).performClick();
        ExoPlayerActivity player = AppTest.next(local, ExoPlayerActivity.class);
        // Local playback is marked with player_type "local", and the file path is passed through
        // unchanged as the video url.
        assertEquals("local", player.getIntent().getStringExtra("player_type"));
        assertEquals(video.getPath(), player.videoUrl);
        AppTest.plays(player.player);
    }

    @Test
    public void adDialogOpensOnlyWhenThePanelHasAnAd() {
        // Points the login at the panel's "/none" path, and the config request then goes to
        // /none/api/config.php.
        new PrefHelper(app, 25).setLoginDetails(PanelServer.URL + "/none", "demo", "demo");
        fromHome(R.id.home_local_storage, LocalStorageActivity.class);
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits for the config request and for every pool task to end. The idle then runs their
        // posted results, so the null check comes after the answer is handled.
        AppTest.waitFor(() -> PanelServer.requests().contains("/none/api/config.php") && tasks.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppDialogs.mDialog);

        // Signing in again restores the normal panel url, whose config brings an ad.
        AppTest.signIn(app, "one_ui");
        fromHome(R.id.home_local_storage, LocalStorageActivity.class);
        AppTest.waitFor(() -> AppDialogs.mDialog != null && AppDialogs.mDialog.isShowing());
        // The ad image url is built from the panel url plus /files/ad.png.
        assertEquals(PanelServer.URL + "/files/ad.png", PlayerState.adImageUrl);
    }

    @Test
    public void tilePlaysAChannelAndRetriesABrokenOneFiveTimesThenShowsItsError() {
        MultipleScreenActivity screens = fromHome(R.id.home_multi_screen, MultipleScreenActivity.class);
        // Channels must load before a tile's picker can list them.
        AppTest.waitFor(() -> !screens.channels.isEmpty());
        screens.findViewById(R.id.tile_0).performClick();
        // Confirms the picker without changing its selection, so the first channel plays.
        AppDialogs.mDialog.findViewById(R.id.btn_done_d).performClick();
        assertEquals(screens.channels.get(0).name, screens.controlView0.getText().toString());
        // The tile's source ends in the channel id with .ts.
        assertTrue(screens.screenOneSource.endsWith("/live/demo/demo/" + screens.channels.get(0).id + ".ts"));
        AppTest.plays(screens.player0);
        assertEquals(View.VISIBLE, screens.controlView0.getVisibility());

        // Classic Films, the last channel, is the panel's broken one.
        screens.findViewById(R.id.tile_1).performClick();
        // The channel picker in the dialog opened by the second tile.
        RecyclerView options = AppDialogs.mDialog.findViewById(R.id.recyclerView);
        options.measure(0, 0);
        options.layout(0, 0, 800, 800);
        // Position 5 is the last channel, the broken one named in the comment above.
        options.findViewHolderForAdapterPosition(5).itemView.performClick();
        AppDialogs.mDialog.findViewById(R.id.btn_done_d).performClick();
        assertEquals("Classic Films", screens.controlView1.getText().toString());
        AppTest.waitFor(() -> screens.bufferingView1.getVisibility() == View.VISIBLE);

        // The player and the retries wait on the clock, which only moves when the test moves it.
        for (int toast = 2; toast <= 5; toast++) {
            // The trailing space is part of the toast text. Attempts 2 to 5 each raise their own
            // toast as the clock advances.
            String expected = "Playback error - " + toast + "/5 ";
            played(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        // After the fifth failed attempt, the tile shows its error view and hides both the
        // buffering view and the play/pause button.
        played(() -> screens.errorView1.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screens.bufferingView1.getVisibility());
        assertEquals(View.GONE, screens.findViewById(R.id.player_view_1_exo_play_pause).getVisibility());
    }

    @Test
    public void tilesFollowTheMultiScreenSetting() {
        ((SharedPreferences) new PrefHelper(app, 25).prefs).edit().putInt("screen_data", 3).apply();
        // With screen_data set to 3 just above, the second tile is hidden while the bottom row and
        // the fourth tile show.
        MultipleScreenActivity oneOverTwo = fromHome(R.id.home_multi_screen, MultipleScreenActivity.class);
        assertEquals(View.GONE, oneOverTwo.findViewById(R.id.tile_1).getVisibility());
        assertEquals(View.VISIBLE, oneOverTwo.findViewById(R.id.row_bottom).getVisibility());
        assertEquals(View.VISIBLE, oneOverTwo.findViewById(R.id.tile_3).getVisibility());
    }

    @Test
    public void importedConfigTurnsTheButtonOrangeAndABrokenOneRed() throws Exception {
        OpenVPNActivity vpn = fromHome(R.id.home_vpn, OpenVPNActivity.class);
        // A minimal config: client mode, a tun device and one remote.
        File good = File.createTempFile("home", ".ovpn");
        Files.writeString(good.toPath(), "client\ndev tun\nremote vpn.example 1194\n");
        vpn.importView.performClick();
        // The import opens a file picker for a result, and the test answers it with the temp
        // file's URI.
        Intent pick = shadowOf(vpn).getNextStartedActivityForResult().intent;
        shadowOf(vpn).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(good)));
        // Runs the import work posted to the main thread before checking the button.
        shadowOf(Looper.getMainLooper()).idle();
        // The button background is checked by the drawable resource it was created from.
        assertEquals(R.drawable.btn_orange, shadowOf(vpn.importView.getBackground()).getCreatedFromResId());
        // The imported text is kept exactly as read.
        assertEquals("client\ndev tun\nremote vpn.example 1194\n", VpnTunnel.config);

        File broken = File.createTempFile("broken", ".ovpn");
        // Text that isn't a config, which should make the import fail.
        Files.writeString(broken.toPath(), "<html>not a config</html>");
        vpn.importView.performClick();
        pick = shadowOf(vpn).getNextStartedActivityForResult().intent;
        shadowOf(vpn).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.btn_red, shadowOf(vpn.importView.getBackground()).getCreatedFromResId());
        // A failed import turns the button red and shows the vpn_broken toast.
        assertEquals(app.getString(R.string.vpn_broken), ShadowToast.getTextOfLatestToast());
    }
}
