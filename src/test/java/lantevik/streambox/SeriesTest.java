/*
 * Robolectric tests of the series screen against the panel server. They cover categories and
 * paging, switching and sorting, a password-locked category, the order dialog, search, the
 * category filter, opening details and playing an episode, and a refused login. setUp clears the
 * last dialog and the shared episode list before signing in, so no earlier test's leftovers are
 * seen. open reaches the screen from the home entry and returns once the first page is loaded. The
 * other helpers scroll to and click a row, read the listed names, and count page requests recorded
 * by the panel.
 */
package lantevik.streambox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.SettingsHolder;
import app.dialog.AppDialogs;
import item.EpisodeItem;
import items.StreamItem;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import panel.PanelServer;
import state.PlayerState;
import v4.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    @Before
    public void setUp() {
        AppTest.start();
        AppDialogs.mDialog = null;
        PlayerState.episodes.clear();
        AppTest.signIn(RuntimeEnvironment.getApplication(), "one_ui");
    }

    /** The series screen as the home's entry opens it, with its first page shown. */
    private static SeriesActivity open() {
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class).setup().get();
        home.findViewById(R.id.home_series).performClick();
        SeriesActivity series = AppTest.next(home, SeriesActivity.class);
        // The adapter must exist and no load may be running, so the first page is in place when
        // the test starts asserting.
        AppTest.waitFor(() -> series.seriesAdapter != null && !series.isBusy);
        return series;
    }

    private static void waitLoaded(SeriesActivity series) {
        // Both checks are needed, since the busy flag and the progress bar may not change at the
        // same moment.
        AppTest.waitFor(() -> !series.isBusy && series.progressBar.getVisibility() == View.GONE);
    }

    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling takes effect on a later layout, so the row's holder is waited for instead of
        // read at once.
        AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static List<String> names(SeriesActivity series) {
        List<String> names = new ArrayList<>();
        // Every item in episodeList is cast to StreamItem to read its name.
        for (Object item : series.episodeList) names.add(((StreamItem) item).name);
        return names;
    }

    private static long pageRequests(String page) {
        // Counts only get_series requests carrying the given page number.
        return PanelServer.requests().stream().filter(p -> p.contains("get_series&") && p.contains("page=" + page)).count();
    }

    @Test
    public void categoriesAndPaging() {
        SeriesActivity series = open();
        // Seven categories are listed, with the R.string.genau title first.
        assertEquals(7, series.categories.size());
        assertEquals(series.getString(R.string.genau), series.categories.get(0).title);
        assertEquals("Drama", series.categories.get(3).title);
        // The screen opens on position 3, Drama, whose id is "30".
        assertEquals(3, series.categoryAdapter.selectedPosition);
        assertEquals("30", series.categoryId);
        assertEquals(20, series.episodeList.size());
        assertEquals("Harbor Lights", names(series).get(0));

        // Baseline count of page 3 requests, for comparison after scrolling to the end.
        long before = pageRequests("3");
        series.episodeRecycler.scrollToPosition(19);
        // Reaching row 19 loads page 2. That brings the list to 26, so the second page holds 6
        // items, fewer than the 20 on the first.
        AppTest.waitFor(() -> series.episodeList.size() == 26);
        series.episodeRecycler.scrollToPosition(25);
        waitLoaded(series);
        assertEquals(26, series.episodeList.size());
        // Scrolling to the last row asks for no page 3, because the short second page ended the
        // paging.
        assertEquals(before, pageRequests("3"));
    }

    @Test
    public void categorySwitchSortAndEmpty() {
        SeriesActivity series = open();
        clickRow(series.categoryRecycler, 4);
        waitLoaded(series);
        // Category 4 holds two series.
        assertEquals(List.of("Deep Oceans", "Mountain Life"), names(series));

        clickRow(series.categoryRecycler, 0);
        AppTest.waitFor(() -> series.episodeList.size() == 20);
        List<String> byName = names(series);
        List<String> sorted = new ArrayList<>(byName);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        // Names in category 0 come back in case-insensitive order, and sortMode is 1.
        assertEquals(sorted, byName);
        assertEquals(1, series.sortMode);

        clickRow(series.categoryRecycler, 5);
        waitLoaded(series);
        assertTrue(series.episodeList.isEmpty());
        // An empty category hides the list, shows the empty view and puts the no-data text in its
        // first child.
        assertEquals(View.VISIBLE, series.emptyView.getVisibility());
        assertEquals(View.GONE, series.episodeRecycler.getVisibility());
        assertEquals(series.getString(R.string.error_no_data_found), ((TextView) series.emptyView.getChildAt(0)).getText().toString());
    }

    @Test
    public void lockedCategoryAsksEachTime() {
        PrefHelper prefs = new PrefHelper(RuntimeEnvironment.getApplication(), 25);
        SharedPreferences store = (SharedPreferences) prefs.prefs;
        // The password is stored through the holder's encrypt, which is how the screen reads it
        // back.
        store.edit().putString("adult_password", ((SettingsHolder) prefs.target).encrypt("1234")).apply();
        SeriesActivity series = open();
        List<String> locked = List.of("Velvet Room", "Crimson Bay", "Private Lives");
        // The expected categoryId is the category open before the locked one, Drama ("30") on the
        // first pass and category 4 on the second. The locked category only takes over once the
        // right password is entered.
        for (String opened : new String[] {"30", "31"}) {
            clickRow(series.categoryRecycler, 6);
            EditText field = AppDialogs.mDialog.findViewById(R.id.et_user_edittext);
            // An empty entry and a wrong one leave the dialog showing, and only "1234" opens the
            // category.
            for (String typed : new String[] {"", "999", "1234"}) {
                assertTrue(AppDialogs.mDialog.isShowing());
                assertEquals(opened, series.categoryId);
                field.setText(typed);
                AppDialogs.mDialog.findViewById(R.id.btn_user_check_d).performClick();
                AppTest.waitFor(() -> true);
            }
            AppTest.waitFor(() -> names(series).equals(locked));
            // Leaving for category 4 and coming back on the next pass shows the password is asked
            // again each time.
            clickRow(series.categoryRecycler, 4);
            AppTest.waitFor(() -> names(series).equals(List.of("Deep Oceans", "Mountain Life")));
        }
        store.edit().remove("adult_password").apply();
        clickRow(series.categoryRecycler, 6);
        // With no password stored, the locked category opens without a dialog.
        assertNull(AppDialogs.mDialog);
        AppTest.waitFor(() -> names(series).equals(locked));
    }

    @Test
    public void orderDialogReorders() {
        SeriesActivity series = open();
        series.findViewById(R.id.layoutLoaderSelect).performClick();
        assertTrue(AppDialogs.mDialog.isShowing());
        AppDialogs.mDialog.findViewById(R.id.order_newest).performClick();
        AppDialogs.mDialog.findViewById(R.id.btn_order_apply).performClick();
        waitLoaded(series);
        // Family Ties is the most recently modified drama.
        assertEquals("Family Ties", names(series).get(0));
        // The newest order sends desc=1 for the current category, 30.
        assertTrue(PanelServer.requests().stream().anyMatch(p -> p.contains("category_id=30") && p.contains("desc=1")));
    }

    @Test
    public void searchScreenAndSearchBox() {
        SeriesActivity series = open();
        series.findViewById(R.id.layoutCancel).performClick();
        // The layoutCancel view opens the separate search screen.
        SearchActivity search = AppTest.next(series, SearchActivity.class);
        search.searchText.setText("harbor");
        search.findViewById(R.id.btn_search).performClick();
        AppTest.waitFor(() -> search.recyclerView.getAdapter() != null && search.recyclerView.getAdapter().getItemCount() == 1);
        search.searchText.setText("zzz");
        search.findViewById(R.id.btn_search).performClick();
        AppTest.waitFor(() -> search.emptyLayout.getVisibility() == View.VISIBLE);
        // A search with no results shows the empty layout and a no-data toast.
        assertEquals(search.getString(R.string.error_no_data_found), ShadowToast.getTextOfLatestToast());

        EditText box = series.findViewById(R.id.searchEditText);
        box.setText("night");
        // The in-screen box filters the list when the IME search action is sent.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitLoaded(series);
        assertEquals(List.of("Night Shift"), names(series));
        box.setText("");
        // Clearing the box restores the full first page without a further action.
        AppTest.waitFor(() -> series.episodeList.size() == 20);
    }

    @Test
    public void filterResultChangesTheList() {
        SeriesActivity series = open();
        series.findViewById(R.id.layoutRefresh).performClick();
        Intent started = shadowOf(series).getNextStartedActivityForResult().intent;
        // The filter screen is started for a result and told the category type is series.
        assertEquals("series", started.getStringExtra("cat_type"));
        // Built from the captured intent, since Robolectric doesn't start it.
        FilterCategoriesActivity filter = Robolectric.buildActivity(FilterCategoriesActivity.class, started).setup().get();
        LinearLayout boxes = filter.findViewById(R.id.list_categories);
        // Four category boxes load, and the second is checked.
        AppTest.waitFor(() -> boxes.getChildCount() == 4);
        ((CheckBox) boxes.getChildAt(1)).setChecked(true);
        filter.findViewById(R.id.btn_apply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        // The filter's result intent is fed back to the series screen as the result of the
        // captured request.
        shadowOf(series).receiveResult(started, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitLoaded(series);
        assertEquals(4, series.categories.size());
        assertEquals("Documentaries", series.categories.get(3).title);
        // After the filter, four categories are listed with Documentaries fourth, and the list
        // holds two series.
        assertEquals(2, series.episodeList.size());
    }

    @Test
    public void seriesOpensDetailsAndEpisodePlays() {
        SeriesActivity series = open();
        clickRow(series.episodeRecycler, 0);
        DetailsSeriesActivity details = AppTest.next(series, DetailsSeriesActivity.class);
        // The first series has five episodes.
        AppTest.waitFor(() -> details.episodeList.size() == 5);
        ListView list = details.findViewById(R.id.list_episodes);
        // Clicks the second episode, with position and id both 1.
        list.performItemClick(null, 1, 1);
        ExoPlayerActivity player = AppTest.next(details, ExoPlayerActivity.class);
        assertEquals("episodes", player.getIntent().getStringExtra("player_type"));
        assertEquals(1, PlayerState.position);
        // The shared episode list holds each episode's full url, built as /series/user/password/id
        // with the panel url in front.
        assertEquals(PanelServer.URL + "/series/demo/demo/5012.mp4", ((EpisodeItem) PlayerState.episodes.get(1)).url);
        AppTest.plays(player.player);
        assertTrue(PanelServer.requests().contains("/series/demo/demo/5012.mp4"));
    }

    @Test
    public void refusedAccountShowsTheEmptyLayout() {
        // Keeps the panel url and user but stores a wrong password.
        new PrefHelper(RuntimeEnvironment.getApplication(), 25).setLoginDetails(PanelServer.URL, "demo", "wrong");
        // Built directly, without the home screen, so only the series screen's own loading runs.
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        AppTest.waitFor(() -> series.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(series.categories.isEmpty());
        // After the refusal, no categories are listed and the progress dialog is closed.
        assertFalse(series.progressDialog.isShowing());
    }
}
