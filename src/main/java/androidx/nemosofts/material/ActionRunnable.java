/*
 * Runs one deferred action against a single target object, with an integer branch choosing the
 * action, so one Runnable class covers many small jobs. The constructor fixes both values and run
 * reads them once. The caller must pair each branch with a target of the type that branch casts
 * to, or run throws ClassCastException. Most branches act on an Android activity, often skipping
 * the work when it is finishing. Branch 9 builds an HTTP GET request and queues it on the download
 * service's client dispatcher.
 */
package androidx.nemosofts.material;

import httpheaders.HeaderBuilder;

import httpcore.CallDispatcher;
import httpcore.RequestBuilder;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.utils.NetworkUtils;
import androidx.work.CoroutineWorker;

import com.google.android.material.timepicker.TimePickerComponent;
import com.onesignal.common.threading.Waiter;
import com.onesignal.core.internal.application.impl.ApplicationService;

import callbacks.ActivityHolder;
import callbacks.HostHolder;
import app.callbacks.PlayerEventListener;
import callbacks.RadioCallback;

import app.dialog.AppDialogs;

import app.profile.TaggedCallback;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import lantevik.streambox.R;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingFormatActivity;
import lantevik.streambox.activity.SettingGeneralActivity;

import httpclient.HttpAddress;
import httpclient.HttpClient;
import work.JobAction;
import work.ScheduledJob;

/**
 * Runnable that performs one of several posted actions on its target, selected by the branch index.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Chooses the case in run; any value other than 0 to 28, negatives included, falls to the
     * default branch, which expects a SettingGeneralActivity.
     */
    public final int branch;
    /**
     * Cast per branch, sometimes to a holder whose activity or host field is the object actually
     * acted on.
     */
    public final Object target;

    /**
     * Takes the target first and the branch second, the reverse of the field order above.
     */
    public ActionRunnable(Object obj, int index) {
        this.branch = index;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Every case returns right after its work, so no branch falls through into the next.
        switch (this.branch) {
            case 0:
                Switcher.runPostedAction((Switcher) this.target);
                return;
            case 1:
                ToggleView.runPostedAction((ToggleView) this.target);
                return;
            case 2:
                CoroutineWorker.stop((CoroutineWorker) this.target);
                return;
            case 3:
                ((TimePickerComponent) this.target).runPostedAction();
                return;
            case 4:
                ApplicationService.wakeWaiter((Waiter) this.target);
                return;
            case 5:
                com.onesignal.core.internal.purchases.impl.c_2.a((com.onesignal.core.internal.purchases.impl.c_2) this.target);
                return;
            case 6:
                // The job is not run here: it is wrapped in a JobAction with code 27 and submitted
                // to the job's own executor.
                ScheduledJob job = (ScheduledJob) this.target;
                JobAction action = new JobAction(job, 27);
                job.executor.submit(action);
                return;
            case 7:
                AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) this.target;
                Toasty.makeText(addPlaylistActivity, addPlaylistActivity.getString(R.string.enter_your_playlist_link), Toast.LENGTH_SHORT);
                return;
            case 8:
                ((DetailsMovieActivity) this.target).refreshDetails();
                return;
            case 9:
                DownloadService downloadService = (DownloadService) this.target;
                downloadService.isStopped = Boolean.FALSE;
                downloadService.httpClient = new HttpClient();
                RequestBuilder requestBuilder = new RequestBuilder();
                // Requests the URLS entry at 0 as a plain GET.
                requestBuilder.url((String) DownloadService.URLS.get(0));
                ((HeaderBuilder) requestBuilder.headers).set("Accept-Encoding", "identity");
                httpcall.QueuedCall existingCall = null;
                requestBuilder.method("GET", null);
                // An empty tag map is swapped for a new LinkedHashMap, so the put below goes into
                // a fresh map.
                if (((LinkedHashMap) requestBuilder.tags).isEmpty()) {
                    requestBuilder.tags = new LinkedHashMap();
                }
                Map tags = (LinkedHashMap) requestBuilder.tags;
                // The tag is stored under the key Object.class; checkNotNull throws only for null,
                // which a cast string literal never is.
                Object tag = Object.class.cast("c_tag");
                kotlin.jvm.internal.Intrinsics.checkNotNull(tag);
                tags.put(Object.class, tag);
                HttpClient client = downloadService.httpClient;
                httprequest.HttpRequest request = requestBuilder.build();
                httpcall.HttpCall call = new httpcall.HttpCall(client, request);
                // Stored before the call is queued, so the service holds a reference to the
                // request now in flight.
                downloadService.currentCall = call;
                actions.IndexedCallback callback = new actions.IndexedCallback(downloadService, 18);
                // Marks the call executed atomically; a second enqueue of the same call object
                // throws IllegalStateException here, before the dispatcher is touched.
                if (!call.executed.compareAndSet(false, true)) {
                    throw new IllegalStateException("Already Executed");
                }
                // Records the stack trace at enqueue time, on the thread that ran this branch.
                call.callStackTrace = httpplatform.RuntimePlatform.current.captureStackTrace();
                CallDispatcher dispatcher = client.dispatcher;
                httpcall.QueuedCall queuedCall = new httpcall.QueuedCall(call, callback);
                // Adding to readyCalls and copying the host counter both happen while holding the
                // dispatcher's monitor.
                synchronized (dispatcher) {
                    ((ArrayDeque) dispatcher.readyCalls).add(queuedCall);
                    String host = ((HttpAddress) request.url).host;
                    // Share the per-host counter with a running or ready call to the same host
                    Iterator runningIterator = ((ArrayDeque) dispatcher.runningCalls).iterator();
                    // Running calls are scanned first, then ready calls, and the first call whose
                    // host equals this request's host is kept. Example: a running call to the same
                    // host holding counter C makes the new call take C, so both count against one
                    // shared object. Since queuedCall is already in readyCalls, the ready scan can
                    // match the new call itself, which then copies its own counter and changes
                    // nothing.
                    search: while (true) {
                        if (runningIterator.hasNext()) {
                            existingCall = (httpcall.QueuedCall) runningIterator.next();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((HttpAddress) existingCall.call.request.url).host, host)) {
                                break;
                            }
                        } else {
                            Iterator readyIterator = ((ArrayDeque) dispatcher.readyCalls).iterator();
                            while (true) {
                                if (!readyIterator.hasNext()) {
                                    // No match in either queue, so the new call keeps the counter
                                    // it was built with.
                                    existingCall = null;
                                    break search;
                                }
                                existingCall = (httpcall.QueuedCall) readyIterator.next();
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((HttpAddress) existingCall.call.request.url).host, host)) {
                                    break search;
                                }
                            }
                        }
                    }
                    if (existingCall != null) {
                        queuedCall.hostCallCount = existingCall.hostCallCount;
                    }
                }
                // Called after the lock is released, once the new call is in readyCalls.
                dispatcher.startReadyCalls();
                return;
            case 10:
                // The target is an ActivityHolder, not the activity; reloading is skipped once the
                // activity is finishing. Case 11 instead reloads an ExoPlayerLiveActivity
                // directly, with no finishing check.
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) ((ActivityHolder) this.target).activity;
                if (!exoPlayerActivity.isFinishing()) {
                    exoPlayerActivity.reloadPlayer();
                    return;
                }
                return;
            case 11:
                ((ExoPlayerLiveActivity) this.target).reloadPlayer();
                return;
            case 12:
                ExoPlayerLiveActivity exoPlayerLiveActivity = (ExoPlayerLiveActivity) ((ActivityHolder) this.target).activity;
                if (!exoPlayerLiveActivity.isFinishing()) {
                    exoPlayerLiveActivity.reloadPlayer();
                    return;
                }
                return;
            case 13:
                FilterActivity filterActivity = (FilterActivity) this.target;
                // Starts a DataLoader with mode 1 whose callback is an IndexedCallback with code
                // 21 on the same activity.
                new loaders.DataLoader(filterActivity, 1, new actions.IndexedCallback(filterActivity, 21)).execute();
                return;
            case 14:
                // Cases 14, 15, 16, 18 and 26 share one shape: set the host's isLoaded to TRUE
                // first, then call its load method, so the flag is already set when loading
                // begins.
                Boolean filterLoaded = Boolean.TRUE;
                FilterActivity filterHost = (FilterActivity) ((HostHolder) this.target).host;
                filterHost.isLoaded = filterLoaded;
                filterHost.loadFilter();
                return;
            case 15:
                Boolean playlistLoaded = Boolean.TRUE;
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) ((HostHolder) this.target).host;
                filterPlaylistActivity.isLoaded = playlistLoaded;
                filterPlaylistActivity.loadPlaylist();
                return;
            case 16:
                Boolean liveTvLoaded = Boolean.TRUE;
                LiveTvActivity liveTvActivity = (LiveTvActivity) ((HostHolder) this.target).host;
                liveTvActivity.isLoaded = liveTvLoaded;
                liveTvActivity.loadLiveTv();
                return;
            case 17:
                // The ad dialog opens only for an activity that is not finishing; case 24 does the
                // same for PlaylistActivity.
                Activity localStorageActivity = (LocalStorageActivity) this.target;
                if (!localStorageActivity.isFinishing()) {
                    AppDialogs.showAdDialog(localStorageActivity);
                    return;
                }
                return;
            case 18:
                Boolean moviesLoaded = Boolean.TRUE;
                MovieActivity movieActivity = (MovieActivity) ((HostHolder) this.target).host;
                movieActivity.isLoaded = moviesLoaded;
                movieActivity.loadMovies();
                return;
            case 19:
                // Cases 19 to 22 each replay one of four screens with that screen's own stored
                // source, doing nothing once the activity is finishing.
                MultipleScreenActivity firstScreenHost = ((PlayerEventListener) this.target).activity;
                if (!firstScreenHost.isFinishing()) {
                    firstScreenHost.playScreenOne(firstScreenHost.screenOneSource);
                    return;
                }
                return;
            case 20:
                MultipleScreenActivity secondScreenHost = ((PlayerEventListener) this.target).activity;
                if (!secondScreenHost.isFinishing()) {
                    secondScreenHost.playScreenTwo(secondScreenHost.screenTwoSource);
                    return;
                }
                return;
            case 21:
                MultipleScreenActivity thirdScreenHost = ((PlayerEventListener) this.target).activity;
                if (!thirdScreenHost.isFinishing()) {
                    thirdScreenHost.playScreenThree(thirdScreenHost.screenThreeSource);
                    return;
                }
                return;
            case 22:
                MultipleScreenActivity fourthScreenHost = ((PlayerEventListener) this.target).activity;
                if (!fourthScreenHost.isFinishing()) {
                    fourthScreenHost.playScreenFour(fourthScreenHost.screenFourSource);
                    return;
                }
                return;
            case 23:
                NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) this.target;
                if (!networkSpeedActivity.isFinishing()) {
                    // With no connection it only shows a message, leaving every view as it was.
                    if (!NetworkUtils.isConnected(networkSpeedActivity)) {
                        Toasty.makeText(networkSpeedActivity, networkSpeedActivity.getString(R.string.turn_on_internet), Toast.LENGTH_SHORT);
                        return;
                    }
                    // Hides the idle view and shows the progress and result views before the test
                    // is built.
                    networkSpeedActivity.idleView.setVisibility(View.GONE);
                    networkSpeedActivity.progressView.setVisibility(View.VISIBLE);
                    networkSpeedActivity.resultView.setVisibility(View.VISIBLE);
                    // All fields are set before start: the activity, a TaggedCallback with code 27
                    // as listener, the URL from resources and mode 1.
                    speedtest.SpeedTestTask speedTest = new speedtest.SpeedTestTask();
                    speedTest.activity = networkSpeedActivity;
                    speedTest.listener = new TaggedCallback(networkSpeedActivity, 27);
                    speedTest.url = networkSpeedActivity.getString(R.string.speed_test_url);
                    speedTest.mode = 1;
                    speedTest.start();
                    return;
                }
                return;
            case 24:
                Activity playlistActivity = (PlaylistActivity) this.target;
                if (!playlistActivity.isFinishing()) {
                    AppDialogs.showAdDialog(playlistActivity);
                    return;
                }
                return;
            case 25:
                RadioActivity radioActivity = (RadioActivity) this.target;
                // A new RadioCallback is created for each run, bound to this activity.
                new RadioCallback(radioActivity).execute();
                return;
            case 26:
                Boolean seriesLoaded = Boolean.TRUE;
                SeriesActivity seriesActivity = (SeriesActivity) ((HostHolder) this.target).host;
                seriesActivity.isLoaded = seriesLoaded;
                seriesActivity.loadSeries();
                return;
            case 27:
                // Cases 27, 28 and the default do the same on three settings screens: show the
                // progress bar, hide the button, and show a long message.
                SettingAutomationActivity automationActivity = (SettingAutomationActivity) this.target;
                automationActivity.findViewById(R.id.pb_setting_ui).setVisibility(View.VISIBLE);
                automationActivity.findViewById(R.id.tv_setting_ui_btn).setVisibility(View.GONE);
                Toasty.makeText(automationActivity, "Save Data", Toast.LENGTH_LONG);
                return;
            case 28:
                SettingFormatActivity formatActivity = (SettingFormatActivity) this.target;
                formatActivity.findViewById(R.id.pb_setting_ui).setVisibility(View.VISIBLE);
                formatActivity.findViewById(R.id.tv_setting_ui_btn).setVisibility(View.GONE);
                Toasty.makeText(formatActivity, "Save Data", Toast.LENGTH_LONG);
                return;
            // Also catches any unlisted branch value, so a bad index throws ClassCastException
            // unless the target happens to be a SettingGeneralActivity.
            default:
                SettingGeneralActivity generalActivity = (SettingGeneralActivity) this.target;
                generalActivity.findViewById(R.id.pb_setting_ui).setVisibility(View.VISIBLE);
                generalActivity.findViewById(R.id.tv_setting_ui_btn).setVisibility(View.GONE);
                Toasty.makeText(generalActivity, "Save Data", Toast.LENGTH_LONG);
                return;
        }
    }
}
