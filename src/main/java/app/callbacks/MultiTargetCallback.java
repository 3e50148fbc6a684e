/*
 * Lets one object serve as many kinds of callback: each instance pairs a target object with an
 * integer kind, and each interface method casts the target to the type that kind expects before
 * acting on it. The kinds cover list-dialog picks on settings screens, activity results for
 * storage permission and VPN config import, in-app message display, subtitle cue collection,
 * decoder buffer release, list position picks, registry calls, database open-helper creation,
 * rewarded ads and component factories. Only the casts tie a kind to its target type, so a
 * mismatched pair fails with ClassCastException when the callback fires, not at construction. Both
 * fields are final and no state is shared between instances.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.media3.common.C;
import androidx.media3.common.util.Consumer;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleOutputBuffer;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.common.collect.ImmutableList;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import app.ads.RewardAdManager;
import app.dialog.CancelListener;
import app.dialog.LoginProgressDialog;
import app.dialog.ResetSettingsListener;
import app.dialog.SelectListener;
import app.item.PlaylistCredentials;
import app.login.LoginCallback;
import app.tasks.LoginTask;
import app.utils.AppUtils;
import data.Database;
import firebase.ComponentFactory;
import firebase.DisplayCallbacksImpl;
import firebase.FirebaseInAppMessaging;
import firebase.FirebaseInAppMessagingDisplay;
import firebase.TriggeredInAppMessage;
import functions.Function1;
import lantevik.streambox.R;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.UsersListActivity;
import registry.Entry;
import registry.Item;
import registry.Record;
import registry.Registry;
import sqlite.FrameworkOpenHelper;
import sqlite.OpenHelper;
import sqlite.OpenHelperCallback;
import sqlite.OpenHelperConfiguration;
import sqlite.OpenHelperFactory;
import subtitles.CeaDecoder;
import subtitles.SubtitleExtractor;
import subtitles.SubtitleSample;
import v4.ActionHandler;

// Shared callback; `kind` selects the target type and the behaviour of each method.
public final class MultiTargetCallback implements ActivityResultCallback, SelectListener, CancelListener, OpenHelperFactory, Function1, Consumer, DecoderOutputBuffer.Owner, OnUserEarnedRewardListener, ComponentFactory {
    /**
     * Chosen by whoever builds the callback; a value a method does not list falls into that
     * method's default branch, so each method treats unknown kinds as its default target type.
     */
    private final int kind;
    /**
     * Object the callback acts on; its runtime type must match what the branch for this kind casts
     * it to.
     */
    private final Object target;

    public MultiTargetCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 9 is the hours dialog opened by SettingAutomationClickListener and stores i in
     * updateHours with an " Hours" label; every other kind treats the target as SettingUIActivity
     * and stores i in storedSize. Only the activity field and its label change here; no preference
     * is written in this method.
     */
    @Override
    public void onSelected(int i) {
        Object target = this.target;
        switch (this.kind) {
            case 9:
                SettingAutomationActivity activity9 = (SettingAutomationActivity) target;
                Toasty.makeText(activity9, "Changed hours (" + i + ")", Toast.LENGTH_LONG);
                activity9.updateHours = i;
                activity9.hoursText.setText(activity9.updateHours + " Hours");
                return;
            default:
                SettingUIActivity activity22 = (SettingUIActivity) target;
                Toasty.makeText(activity22, "Changed radius (" + i + ")", Toast.LENGTH_LONG);
                activity22.storedSize = i;
                activity22.storedSizeText.setText(String.valueOf(activity22.storedSize));
                return;
        }
    }

    /**
     * Kind 18 forwards a triggered in-app message to the display, kind 21 feeds subtitle cues to a
     * SubtitleExtractor, and every other kind just appends the cues to an ImmutableList.Builder
     * target.
     */
    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 18:
                TriggeredInAppMessage message = (TriggeredInAppMessage) value;
                FirebaseInAppMessaging inAppMessaging = (FirebaseInAppMessaging) this.target;
                FirebaseInAppMessagingDisplay listener = inAppMessaging.display;
                // The message is forwarded only when inAppMessaging.display is set. Otherwise it is
                // dropped.
                if (listener != null) {
                    // A new DisplayCallbacksImpl is built for every message, combining the
                    // factory's stored fields, passed unchanged, with this message and the event
                    // that triggered it.
                    listener.displayMessage(message.inAppMessage, new DisplayCallbacksImpl(
                            inAppMessaging.displayCallbacksFactory.a, inAppMessaging.displayCallbacksFactory.b,
                            inAppMessaging.displayCallbacksFactory.c, inAppMessaging.displayCallbacksFactory.d,
                            inAppMessaging.displayCallbacksFactory.e, inAppMessaging.displayCallbacksFactory.f,
                            inAppMessaging.displayCallbacksFactory.g, message.inAppMessage, message.triggeringEvent));
                    return;
                }
                return;
            case 21:
                CuesWithTiming sample = (CuesWithTiming) value;
                SubtitleExtractor extractor = (SubtitleExtractor) this.target;
                // Every entry is added to extractor.samples, but it reaches writeToOutput only when
                // seekTimeUs is C.TIME_UNSET or the sample's start time is at or after seekTimeUs.
                // Earlier samples stay in the list only.
                SubtitleSample entry = new SubtitleSample(sample.startTimeUs, extractor.cueEncoder.encode(sample.cues, sample.durationUs));
                extractor.samples.add(entry);
                long seekTimeUs = extractor.seekTimeUs;
                // For example, with seekTimeUs 5,000,000 a sample starting at 4,000,000 is only
                // stored, while one starting at 5,000,000 is also written out.
                if (seekTimeUs == C.TIME_UNSET || sample.startTimeUs >= seekTimeUs) {
                    extractor.writeToOutput(entry);
                    return;
                }
                return;
            default:
                // The builder keeps cues in the order this callback receives them.
                CuesWithTiming cues = (CuesWithTiming) value;
                ImmutableList.Builder cuesList = (ImmutableList.Builder) this.target;
                cuesList.add(cues);
                return;
        }
    }

    /**
     * Kind 0 receives the Boolean result of the storage-permission request on DownloadActivity;
     * every other kind receives the ActivityResult of a file pick on OpenVPNActivity.
     */
    @Override
    public void onActivityResult(Object result) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) result;
                // When request is granted/denied
                DownloadActivity activity0 = (DownloadActivity) target;
                if (Boolean.TRUE.equals(bool)) {
                    // Permission Granted
                    new ActivityTask(activity0, 4).execute();
                    Toast.makeText(activity0, "Permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    // Permission denied
                    Toast.makeText(activity0, activity0.getResources().getString(R.string.err_req_external_storage_permission_msg), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) result;
                OpenVPNActivity activity11 = (OpenVPNActivity) target;

                // A cancelled pick, or one with no data, returns without touching the import
                // button or the stored config.
                if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null) {
                    return;
                }

                Intent intent = activityResult.getData();
                Uri uri = intent.getData();
                // Any exception from readConfig turns the import button red and posts
                // OpenVpnRunnable kind 1. On success configData is replaced, the button turns
                // orange and kind 0 is posted.
                try {
                    activity11.configData = activity11.readConfig(uri);
                    activity11.importView.setBackgroundResource(R.drawable.btn_orange);
                    // A zero delay still defers the runnable to a later pass of the main looper,
                    // after this callback has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new OpenVpnRunnable(activity11, 0), 0);
                } catch (Exception e) {
                    activity11.importView.setBackgroundResource(R.drawable.btn_red);
                    new Handler(Looper.getMainLooper()).postDelayed(new OpenVpnRunnable(activity11, 1), 0);
                }
        }
    }

    /**
     * Cancelling the playlist choice resets the login type to "none", drops the stored playlist
     * JSON and restarts at the users list.
     */
    @Override
    public void onCancel() {
        PlaylistActivity activity0 = (PlaylistActivity) this.target;
        activity0.spHelper.setLoginType("none");
        Intent intent = new Intent(activity0, UsersListActivity.class);

        SharedPreferences sp = activity0.getApplicationContext().getSharedPreferences("APPLICATION_ID_js_streambox5", Context.MODE_PRIVATE);
        try {
            // In SharedPreferences, putting a null string removes the key. Any exception here is
            // ignored so that the navigation below still happens.
            sp.edit().putString("json_playlist", null).apply();
        } catch (Exception ignored) {}
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the users list
        // cannot return to this playlist screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "");
        Toast.makeText(activity0, activity0.getString(R.string.err_pl_not_selected2), Toast.LENGTH_SHORT).show();
        activity0.startActivity(intent);
        activity0.finish();
    }

    /**
     * Kind 23 returns the buffer to CeaDecoder's own pool, kind 25 hands it to Gav1Decoder, and
     * every other kind hands it to IamfDecoder.
     */
    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer out) {
        switch (this.kind) {
            case 23:
                SubtitleOutputBuffer buffer = (SubtitleOutputBuffer) out;
                CeaDecoder decoder = (CeaDecoder) this.target;
                // The buffer is cleared before it is made available again, so a reused buffer
                // carries no old data.
                buffer.clear();
                decoder.availableOutputBuffers.add(buffer);
                return;
            case 25:
                VideoDecoderOutputBuffer videoDecoderOutputBuffer = (VideoDecoderOutputBuffer) out;
                ((Gav1Decoder) this.target).releaseOutputBuffer(videoDecoderOutputBuffer);
                return;
            default:
                SimpleDecoderOutputBuffer simpleDecoderOutputBuffer = (SimpleDecoderOutputBuffer) out;
                ((IamfDecoder) this.target).releaseOutputBuffer(simpleDecoderOutputBuffer);
                return;
        }
    }

    public void onPositionSelected(int position) {
        Object target = this.target;
        // Kind 1 handles the first EPG screen, kind 2 the second, 10 the clear-data rows, 12 the DNS
        // list, and every other kind the users list. The second EPG screen reloads with the
        // position, the first without it.
        switch (this.kind) {
            case 10:
                SettingClearDataActivity activity10 = (SettingClearDataActivity) target;
                // Row 0 is the cache; the rows after it name the stream tables in listed order.
                activity10.startClearing(position == 0 ? "cache" : Database.STREAM_TABLES[position - 1],
                        activity10.getString(R.string.settings_data_cleared));
                return;
            case 12:
                SignInActivity activity12 = (SignInActivity) target;
                // Entry 0, "External", has an empty url and so clears the server field.
                activity12.serverUrlField.setText(activity12.dnsAdapter.list.get(position).url);
                // The adapter's selection is set before notifyDataSetChanged so that the rebind
                // shows the new choice.
                activity12.dnsAdapter.selectedPosition = position;
                activity12.dnsAdapter.notifyDataSetChanged();
                return;
            case 1:
                EPGOneActivity activity6 = (EPGOneActivity) target;
                // Remember the selected position
                activity6.selectedPosition = position;
                // Update adapter selection and reload
                activity6.adapter.selectedPosition = position;
                activity6.adapter.notifyDataSetChanged();
                activity6.loadData();
                return;
            case 2:
                EPGTwoActivity activity7 = (EPGTwoActivity) target;
                activity7.selectedPosition = position;
                // Update adapter selection and reload
                activity7.adapter.selectedPosition = position;
                activity7.adapter.notifyDataSetChanged();
                activity7.loadData(position);
                return;
            default:
                UsersListActivity activity8 = (UsersListActivity) target;
                // Validate position before accessing
                if (position < 0 || position >= activity8.userList.size()) {
                    Toasty.makeText(activity8, "Position out of bounds: " + position, Toast.LENGTH_SHORT);
                    return;
                }

                // Entries of type "xui" or "stream" log in with user and password against the
                // entry's url. "playlist" entries take a separate login path, and entries of any
                // other type are ignored.
                if (activity8.userList.get(position).type.equals("xui") || activity8.userList.get(position).type.equals("stream")) {
                    PlaylistCredentials creds = activity8.userList.get(position);
                    // Connectivity is checked before any dialog or task is created, so an offline
                    // pick only shows a toast.
                    if (!NetworkUtils.isConnected(activity8)) {
                        Toasty.makeText(activity8, activity8.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                        return;
                    }
                    // ActionHandler kind 21 receives the progress dialog and the chosen
                    // credentials and is the handler LoginTask reports to.
                    new LoginTask(
                            new ActionHandler(21, activity8, new LoginProgressDialog(activity8, creds.name), creds, false),
                            creds.url,
                            AppUtils.buildLoginRequest(creds.user, creds.password)
                    ).execute();
                } else if (activity8.userList.get(position).type.equals("playlist")) {
                    // Here url holds the entry's name field, used as the progress dialog title and
                    // by LoginCallback, while the entry's url field is passed to LoginTask as the
                    // server id.
                    String url = activity8.userList.get(position).name;
                    String serverId = activity8.userList.get(position).url;
                    if (!NetworkUtils.isConnected(activity8)) {
                        Toasty.makeText(activity8, activity8.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                        return;
                    }
                    new LoginTask(
                            activity8,
                            Boolean.FALSE,
                            serverId,
                            new LoginCallback(activity8, new LoginProgressDialog(activity8, url), url)
                    ).execute();
                }
        }
    }

    @Override
    public void invoke(Object o) {
        Object target = this.target;
        int kind = this.kind;
        // The argument is cast to Registry for every kind. Kinds 27 and 28 call u and h, and any
        // other kind calls H with an Item target.
        Registry registry = (Registry) o;
        switch (kind) {
            case 27:
                registry.u((Entry) target);
                return;
            case 28:
                registry.h((Record) target);
                return;
            default:
                registry.H((Item) target);
        }
    }

    /**
     * The target must be a Context. A null callback fails checkNotNullParameter, and a null or
     * empty name is rejected with IllegalArgumentException before any helper is built. Every
     * helper from this factory gets the same two true flags.
     */
    @Override
    public OpenHelper create(OpenHelperConfiguration configuration) {
        Context context = (Context) this.target;
        OpenHelperCallback callback = configuration.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        String name = configuration.name;
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkOpenHelper(context, configuration.name, callback, true, true);
    }

    /**
     * Only raises the flag; the amount and type in rewardItem are not read.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardAdManager) this.target).rewardEarned = true;
    }

    /**
     * Kind 19 builds the in-app messaging instance through FirebaseInAppMessagingRegistrar; any
     * other kind builds the display UI through FirebaseInAppMessagingDisplayRegistrar, with the
     * target cast to the matching registrar.
     */
    @Override
    public Object create(ResetSettingsListener container) {
        if (this.kind != 19) {
            return FirebaseInAppMessagingDisplayRegistrar.buildFirebaseInAppMessagingUI(
                    (FirebaseInAppMessagingDisplayRegistrar) this.target, container);
        }
        return FirebaseInAppMessagingRegistrar.providesFirebaseInAppMessaging(
                (FirebaseInAppMessagingRegistrar) this.target, container);
    }
}
