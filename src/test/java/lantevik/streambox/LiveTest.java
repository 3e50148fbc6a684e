/*
 * Robolectric tests that open the live TV, movie, filter, guide and radio screens from a signed-in
 * home screen and check their lists and players against the panel server. They also check the
 * request paths that server records. Helpers open a home entry, lay out a RecyclerView so its rows
 * exist, press a row, wait for background loads to end, and count recorded requests by path
 * prefix. Reload and refresh checks read a count before the click and wait for it to rise, so
 * earlier requests don't affect the result.
 */
package lantevik.streambox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import panel.PanelServer;
import v4.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * Built again before each test; open clicks its entries to reach the screen under test.
     */
    private OneUIActivity home;

    @Before
    public void setUp() {
        // Sign-in comes before the home screen is built, so the home screen starts with login
        // details already stored.
        AppTest.start();
        AppTest.signIn(RuntimeEnvironment.getApplication(), "one_ui");
        home = Robolectric.buildActivity(OneUIActivity.class).setup().get();
    }

    /**
     * The caller names the expected screen class, and AppTest.next is given the home screen the
     * click was made on.
     */
    private <T extends Activity> T open(int entry, Class<T> type) {
        home.findViewById(entry).performClick();
        return AppTest.next(home, type);
    }

    /**
     * A RecyclerView creates view holders only during layout. Without this pass,
     * findViewHolderForAdapterPosition returns null even when the adapter holds the row. The exact
     * 1200 by 2000 size limits which rows get holders.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 2000);
    }

    /** Lays the list out and presses its row. */
    private static void press(RecyclerView list, int position) {
        // The adapter must exist and hold more items than the position. For example, pressing
        // position 1 needs at least 2 items.
        AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        // Only rows that fit in the 2000 pixel height laid out above have a holder here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lets the loads under way end and their answers land. */
    private static void settle() {
        // The cast gives access to getActiveCount, which counts the loads still running on the
        // shared AsyncTask pool.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        AppTest.waitFor(() -> tasks.getActiveCount() == 0);
        // Runs the main-thread work that finished loads posted, so their results are applied
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForRequest(String path) {
        // Matches on a prefix, so a recorded path with a query string after it still counts.
        AppTest.waitFor(() -> PanelServer.requests().stream().anyMatch(r -> r.startsWith(path)));
    }

    private static long count(String path) {
        return PanelServer.requests().stream().filter(r -> r.startsWith(path)).count();
    }

    @Test
    public void liveChannelPlaysInStoredFormatWithEpgLineAndReload() {
        ((SharedPreferences) new PrefHelper(home, 25).prefs).edit().putInt("live_format", 1).commit();
        // The live_format of 1 stored just above leads this test to expect a .ts request. The
        // switch to 0 further down expects .m3u8 instead.
        LiveTvActivity live = open(R.id.home_live, LiveTvActivity.class);
        RecyclerView categories = live.findViewById(R.id.rv_category);
        // Waits for both the category adapter and the first category's two streams, since they
        // arrive separately.
        AppTest.waitFor(() -> categories.getAdapter() != null && live.streams.size() == 2);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("World Report", live.streams.get(1).name);

        press(live.findViewById(R.id.rv_stream), 0);
        ExoPlayerLiveActivity player = AppTest.next(live, ExoPlayerLiveActivity.class);
        AppTest.plays(player.player);
        waitForRequest("/live/demo/demo/101.ts");
        AppTest.waitFor(() -> player.epgLayout.getVisibility() == View.VISIBLE);
        // The guide shows whichever programme is current, so any of the three titles passes.
        assertTrue(text(player, R.id.tv_epg_title).matches("Morning Headlines|Weather|Business Hour"));
        assertTrue(text(player, R.id.tv_epg_time).contains(" - "));
        // Counted after the first play request, so the wait below needs a request caused by the
        // reload button.
        long plays = count("/live/demo/demo/101.ts");
        player.findViewById(R.id.btn_reload).performClick();
        AppTest.waitFor(() -> count("/live/demo/demo/101.ts") > plays);

        // Sports holds Goal TV, which has no guide: its line stays hidden. It plays as HLS.
        ((SharedPreferences) new PrefHelper(home, 25).prefs).edit().putInt("live_format", 0).commit();
        press(categories, 1);
        // The size is 2 both before and after the switch, so the second name is what proves the
        // Sports list has replaced the first one.
        AppTest.waitFor(() -> live.streams.size() == 2 && live.streams.get(1).name.equals("Goal TV"));
        press(live.findViewById(R.id.rv_stream), 1);
        ExoPlayerLiveActivity noGuide = AppTest.next(live, ExoPlayerLiveActivity.class);
        AppTest.plays(noGuide.player);
        waitForRequest("/live/demo/demo/104.m3u8");
        // Waiting for the guide request and then settling means GONE is checked after the guide
        // answer lands, not before it is asked for.
        waitForRequest("/player_api.php?username=demo&password=demo&action=get_short_epg&stream_id=104");
        settle();
        assertEquals(View.GONE, noGuide.epgLayout.getVisibility());
    }

    @Test
    public void movieDetailsRefreshAndPlay() {
        MovieActivity movies = open(R.id.home_movies, MovieActivity.class);
        AppTest.waitFor(() -> movies.streams.size() == 2);
        press(movies.findViewById(R.id.rv_stream), 1);
        DetailsMovieActivity details = AppTest.next(movies, DetailsMovieActivity.class);
        AppTest.waitFor(() -> text(details, R.id.tv_plot).equals("Dock workers against a gang."));
        assertTrue(text(details, R.id.tv_info).contains("Action"));

        // Baseline taken after the details have shown, so only the refresh click can raise the
        // count.
        long loads = count("/player_api.php?username=demo&password=demo&action=get_vod_info");
        details.findViewById(R.id.btn_refresh).performClick();
        AppTest.waitFor(() -> count("/player_api.php?username=demo&password=demo&action=get_vod_info") > loads);

        details.findViewById(R.id.btn_play).performClick();
        ExoPlayerActivity player = AppTest.next(details, ExoPlayerActivity.class);
        // The player's title comes from the movie opened on the details screen.
        assertEquals("Iron Harbor", text(player, R.id.tv_player_title));
        AppTest.plays(player.player);
        waitForRequest("/movie/demo/demo/202.mkv");
        long plays = count("/movie/demo/demo/202.mkv");
        player.findViewById(R.id.btn_reload).performClick();
        AppTest.waitFor(() -> count("/movie/demo/demo/202.mkv") > plays);
    }

    @Test
    public void filterListPagesUntilAnEmptyPage() {
        MovieActivity movies = open(R.id.home_movies, MovieActivity.class);
        movies.findViewById(R.id.btn_filter).performClick();
        FilterActivity filter = AppTest.next(movies, FilterActivity.class);
        // Each layout that shows the end of the list asks for the next page.
        AppTest.waitFor(() -> {
            // No layout is done until the adapter exists. Each repeated layout may ask for a
            // further page until isOver is set.
            if (filter.adapter != null) layout(filter.recyclerView);
            return filter.isOver;
        });
        assertEquals(11, filter.items.size());
        // The page number is followed by "&" in the match, so "3&" can't also match a longer page
        // number.
        String pages = "/player_api.php?username=demo&password=demo&action=get_vod_streams&sort=added&desc=1&page=";
        // Page 3 is asked for exactly once and page 4 never, so paging stops at the empty page
        // instead of asking past it.
        assertEquals(1, count(pages + "3&"));
        assertEquals(0, count(pages + "4&"));
        press(filter.recyclerView, 0);
        DetailsMovieActivity details = AppTest.next(filter, DetailsMovieActivity.class);
        assertEquals("Laugh Track", text(details, R.id.tv_title));
    }

    @Test
    public void epgScreensFollowTheChosenChannel() {
        LiveTvActivity live = open(R.id.home_live, LiveTvActivity.class);
        AppTest.waitFor(() -> live.streams.size() == 2);

        live.findViewById(R.id.btn_epg_one).performClick();
        EPGOneActivity one = AppTest.next(live, EPGOneActivity.class);
        ListView programmes = one.findViewById(R.id.lv_epg);
        // At least three programmes must be listed before the first entry is read.
        AppTest.waitFor(() -> programmes.getAdapter() != null && programmes.getAdapter().getCount() >= 3);
        // Each entry reads "start - end", two spaces, then the title.
        assertTrue(programmes.getAdapter().getItem(0).toString().matches(".* - .*  (Morning Headlines|Weather|Business Hour)"));
        press(one.findViewById(R.id.rv_channel), 1);
        // The channel press moves the adapter's selection before any programmes reload.
        assertEquals(1, one.adapter.selectedPosition);
        // The programme list changes to the second channel's guide.
        AppTest.waitFor(() -> programmes.getAdapter().getItem(0).toString().matches(".*(World Today|Interview)"));

        // The live screen is still alive after the first guide screen opens, so its second guide
        // button can be clicked.
        live.findViewById(R.id.btn_epg_two).performClick();
        EPGTwoActivity two = AppTest.next(live, EPGTwoActivity.class);
        AppTest.waitFor(() -> text(two, R.id.tv_epg_title).matches("Morning Headlines|Weather|Business Hour"));
        press(two.findViewById(R.id.rv_channel), 1);
        AppTest.waitFor(() -> text(two, R.id.tv_epg_title).matches("World Today|Interview"));
        // The time line shows a range with " - " between its ends.
        assertTrue(text(two, R.id.tv_epg_time).contains(" - "));
    }

    @Test
    public void radioListsAndPlaysAStation() {
        RadioActivity radio = open(R.id.home_radio, RadioActivity.class);
        // All three stations must be listed before the second one is pressed.
        AppTest.waitFor(() -> radio.stations.size() == 3);
        press(radio.recyclerView, 1);
        // Checked right after the press with no wait, so the station name is set in the click
        // itself.
        assertEquals("Jazz Night", text(radio, R.id.tv_now_playing));
        AppTest.plays(radio.player);
        // Station 402 is requested as a .ts stream.
        waitForRequest("/live/demo/demo/402.ts");
    }

    @Test
    public void expiredAccountListsNothing() {
        // Replaces the stored demo login with "old" credentials before the live screen opens.
        new PrefHelper(home, 25).setLoginDetails(PanelServer.URL, "old", "old");
        LiveTvActivity live = open(R.id.home_live, LiveTvActivity.class);
        // Once the empty text shows, nothing has loaded, and the progress bar must no longer be
        // visible.
        AppTest.waitFor(() -> live.emptyText.getVisibility() == View.VISIBLE);
        assertFalse(live.isLoaded);
        assertNotEquals(View.VISIBLE, live.progressBar.getVisibility());
    }
}
