/*
 * Serves as a callback for many unrelated owners. target holds the owner, and tag, or the method
 * itself, decides which type target is cast to, so a mismatched pair fails with
 * ClassCastException. The load callbacks onStart, onSearchResult, onEpgLoaded and onLoginResult
 * drive activities. onStart shows progress, and the result methods return early when the activity
 * is finishing, then fill adapters, empty states, toasts and text. The remaining methods each read
 * target as one fixed type, serving scroll flings, RecyclerView child bounds, profile-install
 * logging, toolbar menus, migration maps, gRPC header writing, speed updates and random numbers.
 * The int and EditText constructors create the target themselves.
 */
package app.profile;

import appcompat.MenuBuilder;
import appcompat.ToolbarActionBar;

import grpc.ManagedChannelImpl;
import grpc.Metadata;
import grpc.OkHttpClientStream;
import grpc.TransportListener;
import grpc.TransportState;

import recycler.RecyclerLayoutParams;
import recycler.ViewBoundsCheckCallback;

import room.Migration;

import speedtest.SpeedTestReport;

import tracing.PerfMark;

import widget.DifferentialMotionFlingTarget;
import widget.EditTextHelper;
import widget.NestedScrollView;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CategoryClickListener;
import app.callbacks.EditorActionHandler;
import app.callbacks.ItemClickListener;
import app.callbacks.ItemClickListenerTwo;
import app.callbacks.RunnableTask;
import app.callbacks.SearchItemListener;
import app.callbacks.SearchTextWatcher;

import app.interfaces.CategoryLoadListener;
import app.interfaces.EpgLoadListener;
import app.interfaces.ItemsLoadListener;
import app.interfaces.LoginListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import app.adapter.ListAdapterTwo;
import app.adapter.PlaylistAdapter;
import app.adapter.SearchAdapter;

import lantevik.streambox.R;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SeriesActivity;

import app.model.EpgItem;
import app.item.PlaylistCredentials;
import item.SeriesCategory;

public final class TaggedCallback implements ProfileInstallCallback, ViewBoundsCheckCallback, DifferentialMotionFlingTarget, TransportListener, MenuBuilder.Callback, ItemsLoadListener, EpgLoadListener, CategoryLoadListener, LoginListener {

    // Selects the role of this instance; target is cast according to it.
    public final int tag;
    /**
     * For methods without a tag switch, the cast type is fixed by the method, so one instance only
     * suits the methods that match its target.
     */
    public Object target;

    public TaggedCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    private void noOp() {
    }

    @Override
    public void onSearchResult(String status, ArrayList msg) {
        // Status "1" marks success. Tags 24 and 25 append pages of filter results, tag 28 shows
        // one search result set, and any other tag fills the series category list.
        switch (this.tag) {
            case 24:
                if (((FilterActivity) this.target).isFinishing()) {
                    return;
                }
                // Results are handled only while isOver is FALSE. After an empty page sets it
                // true, later calls return here without touching progressBar or isLoading.
                if (Boolean.FALSE.equals(((FilterActivity) this.target).isOver)) {
                    ((FilterActivity) this.target).progressBar.setVisibility(android.view.View.GONE);
                    if (status.equals("1")) {
                        // An empty page on success ends paging: isOver becomes true and the empty
                        // state is refreshed.
                        if (msg.isEmpty()) {
                            ((FilterActivity) this.target).isOver = true;
                            ((FilterActivity) this.target).updateEmptyState();
                        } else {
                            final FilterActivity filterActivity = (FilterActivity) this.target;
                            filterActivity.items.addAll(msg);
                            // The page counter advances only when items arrive, so the next
                            // request asks for the following page.
                            filterActivity.page++;
                            // On the first load a new adapter is built. On later loads only the
                            // last position is reported: 20 items plus 20 more notify position 39
                            // alone.
                            if (Boolean.FALSE.equals(filterActivity.isScroll)) {
                                filterActivity.adapter = new PlaylistAdapter(filterActivity, filterActivity.items, new ItemClickListener(filterActivity, 1));
                                filterActivity.recyclerView.setAdapter(filterActivity.adapter);
                                filterActivity.updateEmptyState();
                            } else {
                                filterActivity.adapter.notifyItemInserted(filterActivity.items.size() - 1);
                            }
                        }
                    } else {
                        ((FilterActivity) this.target).updateEmptyState();
                    }
                    ((FilterActivity) this.target).isLoading = false;
                    // isLoading is cleared after success, empty page and failure alike, allowing
                    // the next request.
                    return;
                }
                return;
            case 25:
                if (((FilterPlaylistActivity) this.target).isFinishing()) {
                    return;
                }
                // Same paging flow as tag 24, with ItemClickListenerTwo tag 4 handling clicks
                // instead of ItemClickListener tag 1.
                if (Boolean.FALSE.equals(((FilterPlaylistActivity) this.target).isOver)) {
                    ((FilterPlaylistActivity) this.target).progressBar.setVisibility(android.view.View.GONE);
                    if (status.equals("1")) {
                        if (msg.isEmpty()) {
                            ((FilterPlaylistActivity) this.target).isOver = true;
                            ((FilterPlaylistActivity) this.target).updateEmptyState();
                        } else {
                            final FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) this.target;
                            filterPlaylistActivity.items.addAll(msg);
                            filterPlaylistActivity.page++;
                            if (Boolean.FALSE.equals(filterPlaylistActivity.isScroll)) {
                                filterPlaylistActivity.adapter = new PlaylistAdapter(filterPlaylistActivity, filterPlaylistActivity.items, new ItemClickListenerTwo(filterPlaylistActivity, 4));
                                filterPlaylistActivity.recyclerView.setAdapter(filterPlaylistActivity.adapter);
                                filterPlaylistActivity.updateEmptyState();
                            } else {
                                filterPlaylistActivity.adapter.notifyItemInserted(filterPlaylistActivity.items.size() - 1);
                            }
                        }
                    } else {
                        ((FilterPlaylistActivity) this.target).updateEmptyState();
                    }
                    ((FilterPlaylistActivity) this.target).isLoading = false;
                    return;
                }
                return;
            case 28:
                // No paging here: each successful result replaces the adapter with a new
                // SearchAdapter over msg.
                if (((SearchActivity) this.target).isFinishing()) {
                    return;
                }
                ((SearchActivity) this.target).progressBar.setVisibility(android.view.View.GONE);
                if (status.equals("1")) {
                    // An empty success and a failure end the same way, with the no-data toast and
                    // the empty state set to TRUE.
                    if (msg.isEmpty()) {
                        ((SearchActivity) this.target).setEmpty(Boolean.TRUE);
                        String string = ((SearchActivity) this.target).getString(R.string.error_no_data_found);
                        Toasty.makeText(((SearchActivity) this.target), string, Toast.LENGTH_SHORT);
                    } else {
                        final SearchActivity searchActivity = (SearchActivity) this.target;
                        final SearchAdapter searchAdapter = new SearchAdapter(searchActivity, msg, new SearchItemListener(searchActivity, msg, 2));
                        ((SearchActivity) this.target).recyclerView.setAdapter(searchAdapter);
                        ((SearchActivity) this.target).setEmpty(Boolean.FALSE);
                    }
                } else {
                    String string2 = ((SearchActivity) this.target).getString(R.string.error_no_data_found);
                    Toasty.makeText(((SearchActivity) this.target), string2, Toast.LENGTH_SHORT);
                    ((SearchActivity) this.target).setEmpty(Boolean.TRUE);
                }
                return;
            default:
                // progressDialog is dismissed before the outcome is checked, so it closes on
                // failure too.
                if (((SeriesActivity) this.target).isFinishing()) {
                    return;
                }
                ((SeriesActivity) this.target).progressDialog.dismiss();
                // On a non-empty success the list is rebuilt as three fixed entries with ids "01",
                // "02" and "03", followed by the loaded ones. categoryId takes the first loaded
                // id, and index 3, the first loaded entry, is selected. Otherwise only the empty
                // state is updated.
                if (status.equals("1") && !msg.isEmpty()) {
                    // Clearing first keeps a repeated callback from stacking a second copy of the
                    // fixed entries.
                    if (!((SeriesActivity) this.target).categories.isEmpty()) {
                        ((SeriesActivity) this.target).categories.clear();
                    }
                    ((SeriesActivity) this.target).categories.add(new SeriesCategory("01", ((SeriesActivity) this.target).getString(R.string.genau)));
                    ((SeriesActivity) this.target).categories.add(new SeriesCategory("02", ((SeriesActivity) this.target).getString(R.string.recently_added)));
                    ((SeriesActivity) this.target).categories.add(new SeriesCategory("03", ((SeriesActivity) this.target).getString(R.string.latest_series)));
                    ((SeriesActivity) this.target).categories.addAll(msg);
                    ((SeriesActivity) this.target).categoryId = ((SeriesCategory) msg.get(0)).id;
                    ((SeriesActivity) this.target).categoryAdapter = new ListAdapterTwo((SeriesActivity) this.target, ((SeriesActivity) this.target).categories, new CategoryClickListener((SeriesActivity) this.target, 5));
                    ((SeriesActivity) this.target).categoryRecycler.setAdapter(((SeriesActivity) this.target).categoryAdapter);
                    ((SeriesActivity) this.target).categoryAdapter.select(3);
                    ((SeriesActivity) this.target).selectedIndex = 3;
                    ((SeriesActivity) this.target).checkSelectedSeries();
                    // Search wiring happens only after categories load: EditorActionHandler tag 9
                    // and SearchTextWatcher tag 8 are attached to searchEditText.
                    EditText searchEditText = (EditText) ((SeriesActivity) this.target).findViewById(R.id.searchEditText);
                    searchEditText.setOnEditorActionListener(new EditorActionHandler((SeriesActivity) this.target, 9));
                    searchEditText.addTextChangedListener(new SearchTextWatcher((SeriesActivity) this.target, 8));
                    return;
                }
                ((SeriesActivity) this.target).updateEmptyState();
                return;
        }
    }

    /**
     * Zero returns false and leaves any running animation alone. Otherwise the animation is
     * stopped first and f is truncated toward zero: 0.7 passes 0 to fling yet still returns true, and
     * -2.9 passes -2.
     */
    @Override
    public boolean startDifferentialMotionFling(float f) {
        if (f == 0.0f) {
            return false;
        }
        stopDifferentialMotionFling();
        NestedScrollView nestedScrollView = (NestedScrollView) this.target;
        nestedScrollView.fling((int) f);
        return true;
    }

    @Override // app.profile.ProfileInstallCallback
    public void onInstallResult(int resultCode, Serializable serializable) {
        String str;
        // Each known code is mapped to its constant's name for logging;
        // RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND and unknown codes log an empty string.
        switch (resultCode) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                str = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                str = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND:
            default:
                str = "";
                break;
            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only the three error codes log at error level, and for them serializable must be a
        // Throwable or the cast throws; other codes ignore it. The code is then passed to the
        // receiver in every case.
        if (resultCode != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && resultCode != ProfileInstaller.RESULT_IO_EXCEPTION
                && resultCode != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    /**
     * Left edge pushed outward past decorInsets.left and the left margin: left 100, decorInsets.left 8
     * and margin 4 give 88. Layout params must be RecyclerLayoutParams, or the cast fails.
     */
    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return view.getLeft() - ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public void onEpgLoaded(ArrayList arrayList) {
        // Tag 21 drives EPGOneActivity, 22 EPGTwoActivity and any other tag ExoPlayerLiveActivity;
        // the last two show only the first entry of the list.
        switch (this.tag) {
            case 21:
                if (((EPGOneActivity) this.target).isFinishing()) {
                    return;
                }
                ((EPGOneActivity) this.target).progressBar.setVisibility(android.view.View.GONE);
                if (!arrayList.isEmpty()) {
                    EPGOneActivity.setEpgAdapter((EPGOneActivity) this.target, arrayList);
                    return;
                }
                // An empty list passes null rather than the list itself to setEpgAdapter.
                EPGOneActivity.setEpgAdapter((EPGOneActivity) this.target, null);
                return;
            case 22:
                if (((EPGTwoActivity) this.target).isFinishing()) {
                    return;
                }
                if (!arrayList.isEmpty()) {
                    // The title arrives base64-encoded and is decoded before display. The time
                    // line reads "start - end", each part formatted with the 12-hour choice from
                    // spHelper.
                    EPGTwoActivity ePGTwoActivity = (EPGTwoActivity) this.target;
                    String strDecodeBase64 = EncrypterUtils.decodeBase64(((EpgItem) arrayList.get(0)).title);
                    ePGTwoActivity.epgTitle.setText(strDecodeBase64);
                    ((EPGTwoActivity) this.target).epgTime.setText(FormatUtils.getTimestamp(((EpgItem) arrayList.get(0)).startTime, ((EPGTwoActivity) this.target).spHelper.is12Format()) + " - " + FormatUtils.getTimestamp(((EpgItem) arrayList.get(0)).endTime, ((EPGTwoActivity) this.target).spHelper.is12Format()));
                    return;
                }
                ((EPGTwoActivity) this.target).epgTitle.setText(R.string.error_no_data_found);
                ((EPGTwoActivity) this.target).epgTime.setText("-");
                return;
            default:
                // An empty list leaves epgLayout hidden and its texts blank, as onStart tag 23
                // left them.
                if (((ExoPlayerLiveActivity) this.target).isFinishing() || arrayList.isEmpty()) {
                    return;
                }
                ((ExoPlayerLiveActivity) this.target).epgTitle.setText(EncrypterUtils.decodeBase64(((EpgItem) arrayList.get(0)).title));
                ((ExoPlayerLiveActivity) this.target).epgTime.setText(FormatUtils.getTimestamp(((EpgItem) arrayList.get(0)).startTime, ((ExoPlayerLiveActivity) this.target).spHelper.is12Format()) + " - " + FormatUtils.getTimestamp(((EpgItem) arrayList.get(0)).endTime, ((ExoPlayerLiveActivity) this.target).spHelper.is12Format()));
                ((ExoPlayerLiveActivity) this.target).epgLayout.setVisibility(android.view.View.VISIBLE);
                return;
        }
    }

    @Override
    public float getScaledScrollFactor() {
        // Negates the vertical scroll factor: a factor of 64 gives -64.
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public int getParentStart() {
        // The parent's start is the layout manager's left padding, paired with getParentEnd below.
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override // MenuBuilder.Callback
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Reports every item selection as not handled.
        return false;
    }

    /**
     * startDifferentialMotionFling calls this before every nonzero move.
     */
    @Override
    public void stopDifferentialMotionFling() {
        NestedScrollView nestedScrollView = (NestedScrollView) this.target;
        nestedScrollView.scroller.abortAnimation();
    }

    @Override // app.profile.ProfileInstallCallback
    public void onDiagnostic() {
        // Logged at debug level under the same tag as onInstallResult.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Width minus right padding: width 1080 and padding 16 give 1064.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override // MenuBuilder.Callback
    public void onMenuModeChange(MenuBuilder menu) {
        ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
        // When the overflow menu is showing, a mode change closes panel 108. Otherwise panel 108
        // is opened only if onPreparePanel for the options panel returns true.
        boolean menuShowing = actionBar.decorToolbar.toolbar.isOverflowMenuShowing();
        Window.Callback callback = actionBar.windowCallback;
        if (menuShowing) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    /**
     * Mirror of getChildStart on the right: right 200, decorInsets.right 8 and margin 4 give 212.
     */
    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return view.getRight() + ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    /**
     * Builds a two-level index in the LinkedHashMap target: start version to a TreeMap of end
     * version to Migration. Migrations 1 to 2 and 1 to 3 give {1: {2, 3}}. A later migration with
     * the same start and end replaces the earlier one after a ROOM warning.
     */
    public void addMigrations(Migration... migrations) {
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap migrationMap = (LinkedHashMap) this.target;
            Integer key = startVersion;
            Object value = migrationMap.get(key);
            if (value == null) {
                // The inner TreeMap keeps end versions sorted and is created on the first use of a
                // start version.
                value = new TreeMap<>();
                migrationMap.put(key, value);
            }
            TreeMap targetMap = (TreeMap) value;
            int endVersion = migration.endVersion;
            if (targetMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + targetMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            targetMap.put(endVersion, migration);
        }
    }

    @Override
    public void onStart() {
        // Runs before a load; tag 22 does nothing here, and any tag not listed is treated as
        // SeriesActivity.
        switch (this.tag) {
            // The form stays disabled until onLoginResult re-enables it on failure or an empty
            // result; on success the activity finishes instead.
            case 18:
                ((AddPlaylistActivity) this.target).setFormEnabled(false);
                ((AddPlaylistActivity) this.target).progressDialog.show();
                return;
            case 21:
                ((EPGOneActivity) this.target).progressBar.setVisibility(android.view.View.VISIBLE);
                return;
            case 22:
                return;
            // Hides and blanks the EPG block before loading; onEpgLoaded shows it again only for a
            // non-empty list.
            case 23:
                ((ExoPlayerLiveActivity) this.target).epgLayout.setVisibility(android.view.View.GONE);
                ((ExoPlayerLiveActivity) this.target).epgTitle.setText("");
                ((ExoPlayerLiveActivity) this.target).epgTime.setText("");
                return;
            case 24:
                // Progress shows only before the first page; later pages load without it.
                if (((FilterActivity) this.target).items.isEmpty()) {
                    ((FilterActivity) this.target).progressBar.setVisibility(android.view.View.VISIBLE);
                    ((FilterActivity) this.target).emptyLayout.setVisibility(android.view.View.GONE);
                    return;
                }
                return;
            case 25:
                if (((FilterPlaylistActivity) this.target).items.isEmpty()) {
                    ((FilterPlaylistActivity) this.target).progressBar.setVisibility(android.view.View.VISIBLE);
                    ((FilterPlaylistActivity) this.target).emptyLayout.setVisibility(android.view.View.GONE);
                    return;
                }
                return;
            // Hides both the empty layout and the list until onSearchResult tag 28 sets the
            // outcome.
            case 28:
                ((SearchActivity) this.target).progressBar.setVisibility(android.view.View.VISIBLE);
                ((SearchActivity) this.target).emptyLayout.setVisibility(android.view.View.GONE);
                ((SearchActivity) this.target).recyclerView.setVisibility(android.view.View.GONE);
                return;
            default:
                ((SeriesActivity) this.target).progressDialog.show();
                return;
        }
    }

    @Override
    public void onLoginResult(String str, String str2, ArrayList arrayList) {
        // Status "1" marks success; any other status shows str2 as the error message and
        // re-enables the form.
        if (((AddPlaylistActivity) this.target).isFinishing()) {
            return;
        }
        ((AddPlaylistActivity) this.target).progressDialog.dismiss();
        if ("1".equals(str)) {
            // A success with no categories counts as a failure: the form is re-enabled and the
            // no-data toast is shown.
            if (arrayList.isEmpty()) {
                ((AddPlaylistActivity) this.target).setFormEnabled(true);
                String string = ((AddPlaylistActivity) this.target).getString(R.string.error_no_data_found);
                Toasty.makeText((Context) this.target, string, Toast.LENGTH_SHORT);
                return;
            }
            ((AddPlaylistActivity) this.target).categoryHelper.saveCategories(arrayList);
            if (Boolean.FALSE.equals(((AddPlaylistActivity) this.target).isUserSaved)) {
                ((AddPlaylistActivity) this.target).spHelper.setUserId(((AddPlaylistActivity) this.target).dbHelper.addUser(new PlaylistCredentials("", ((AddPlaylistActivity) this.target).nameInput.getText().toString(), ((AddPlaylistActivity) this.target).nameInput.getText().toString(), ((AddPlaylistActivity) this.target).nameInput.getText().toString(), ((AddPlaylistActivity) this.target).urlInput.getText().toString(), "playlist")));
            }
            ((AddPlaylistActivity) this.target).spHelper.setLoginType("playlist");
            ((AddPlaylistActivity) this.target).spHelper.setPlaylistName(((AddPlaylistActivity) this.target).nameInput.getText().toString());
            // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing PlaylistActivity.
            Toast.makeText((Context) this.target, "Login successfully.", Toast.LENGTH_SHORT).show();
            ((AddPlaylistActivity) this.target).startActivity(new Intent((Context) this.target, PlaylistActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            ((AddPlaylistActivity) this.target).finish();
            return;
        }
        ((AddPlaylistActivity) this.target).setFormEnabled(true);
        Toasty.makeText((Context) this.target, str2, Toast.LENGTH_SHORT);
    }

    /**
     * The rate is the mean of currentRate and overallRate, divided by 1,000,000 before roundSpeed:
     * 30,000,000 and 18,000,000 give 24,000,000, passed on as 24.0. lastSpeed is updated only after the UI task
     * is posted.
     */
    public void onSpeedUpdate(SpeedTestReport speedReport) {
        double rate = speedReport.currentRate.doubleValue();
        double averageRate = (speedReport.overallRate.doubleValue() + rate) / 2.0d;
        ((NetworkSpeedActivity) this.target).currentSpeed = NetworkSpeedActivity.roundSpeed((float) (averageRate / 1000000.0d));
        ((NetworkSpeedActivity) this.target).runOnUiThread(new RunnableTask(this, averageRate, 1));
        ((NetworkSpeedActivity) this.target).lastSpeed = ((NetworkSpeedActivity) this.target).currentSpeed;
    }

    /**
     * Divides a standard normal sample by 3 and redraws by recursion until the result lies
     * strictly inside -1 to 1, that is, within three standard deviations. 3.3 becomes 1.1 and is
     * redrawn, while 1.5 becomes 0.5 and is kept. About 0.27% of samples are redrawn.
     */
    public double nextUnitGaussian() {
        double dNextGaussian = ((Random) this.target).nextGaussian() / 3;
        return (-1.0d >= dNextGaussian || dNextGaussian >= 1.0d) ? nextUnitGaussian() : dNextGaussian;
    }

    /**
     * Returns min to max inclusive. Uniform: min 5 and max 9 call nextInt(5), giving 0 to 4, then
     * 5 to 9. Gaussian: the absolute unit value is below 1, so times 5 and truncated it is also 0
     * to 4, but skewed toward min. A max below min makes the bound 0 or less, and nextInt throws
     * IllegalArgumentException.
     */
    public int randomInRange(int min, int max, boolean gaussian) {
        return (gaussian ? (int) (Math.abs(nextUnitGaussian()) * ((max - min) + 1)) : ((Random) this.target).nextInt(1 + (max - min))) + min;
    }

    @Override
    public void transportInUse(boolean inUse) {
        // Reports whether the delayed transport is in use to the channel's in-use aggregator.
        ManagedChannelImpl channel = (ManagedChannelImpl) this.target;
        channel.inUseStateAggregator.updateObjectInUse(channel.delayedTransport, inUse);
    }

    /**
     * Builds the request path as "/" plus the full method name. With a payload, the stream
     * switches to GET and the payload is appended base64-encoded as the query: method a/b with a
     * payload gives "/a/b?" followed by the encoded bytes. Headers and path are then handed to
     * TransportState.streamReady.
     */
    public void writeHeaders(Metadata headers, byte[] payload) {
        PerfMark.startTask();
        try {
            String str = "/" + (String) ((OkHttpClientStream) this.target).method.fullMethodName;
            if (payload != null) {
                ((OkHttpClientStream) this.target).useGet = true;
                str = str + "?" + com.google.common.io.BaseEncoding.base64().encode(payload);
            }
            // streamReady runs under the state lock, so it does not interleave with other code
            // holding that lock.
            synchronized (((OkHttpClientStream) this.target).state.lock) {
                TransportState.streamReady(((OkHttpClientStream) this.target).state, headers, str);
            }
        } catch (Throwable error) {
            try {
                // The same PerfMark call closes both paths; if it fails here, that failure is
                // added as suppressed to the original error.
                PerfMark.impl.getClass();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        PerfMark.impl.getClass();
    }

    /**
     * Fixes tag 13 and wraps the field in an EditTextHelper as the target.
     */
    public TaggedCallback(EditText editText) {
        this.tag = 13;
        this.target = new EditTextHelper(editText);
    }

    /**
     * Tag 4 gets a Random seeded with the current time for nextUnitGaussian and randomInRange, 5 a
     * LinkedHashMap for addMigrations, and 8 an AtomicLong. Tag 12 and every other tag leave
     * target null.
     */
    public TaggedCallback(int tag) {
        this.tag = tag;
        switch (tag) {
            case 4:
                this.target = new Random(System.currentTimeMillis());
                break;
            case 5:
                this.target = new LinkedHashMap();
                break;
            case 8:
                this.target = new AtomicLong();
                break;
            case 12:
                this.target = null;
                break;
            default:
                break;
        }
    }
}
