/*
 * A BroadcastReceiver whose mode decides both how target is cast and what a broadcast does.
 * Depending on mode, it forwards a media-button key to a media session, updates a playback
 * controller, or posts airplane-mode and connectivity changes to a handler. Other modes dismiss a
 * route dialog on screen off, queue a connectivity check, start a sync, hand work to an executor,
 * post the intent to an event sink, or parse it for a service dispatcher. The one-argument
 * constructor fixes mode 2.
 */
package app.media.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.media3.common.AudioAttributes;
import androidx.mediarouter.app.RouteDialog;
import com.bumptech.glide.manager.ConnectivityCheck;
import com.bumptech.glide.manager.FrameworkConnectivityMonitor;
import dispatch.ServiceDispatcher;
import events.EventSink;
import network.ConnectivityState;
import parsing.IntentParser;
import playback.PlaybackController;
import session.ActionHost;
import app.callbacks.SettingsHolder;
import state.ReceiverState;
import sync.SyncController;
import tasks.ReceiverTask;
import util.Executor;

import java.util.Objects;

// One receiver class shared by several registrations; mode selects what a broadcast triggers.
public final class MultiActionReceiver extends BroadcastReceiver {

    public final int mode;

    public final Object target;

    public MultiActionReceiver(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        KeyEvent keyEvent;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // Only a MEDIA_BUTTON intent carrying a KeyEvent extra gets through; any other
                // action, or a missing key, is dropped.
                if (!Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON") || (keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT")) == null) {
                    return;
                }
                ((ActionHost) ((ReceiverState) ((ReceiverOwner) obj).holder.state).host).mediaSession.dispatchMediaButtonEvent(keyEvent);
                return;
            case 1:
                ((PlaybackController) obj).update();
                return;
            case 2:
                // In this mode a null intent is ignored, and any action other than airplane mode
                // or connectivity change is also ignored.
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        // Without a state extra, nothing is sent rather than defaulting to false;
                        // with one, message 10 carries 1 for on or 0 for off in arg1.
                        if (intent.hasExtra("state")) {
                            boolean booleanExtra = intent.getBooleanExtra("state", false);
                            Handler handler = ((ConnectivityState) obj).handler;
                            handler.sendMessage(handler.obtainMessage(10, booleanExtra ? 1 : 0, 0));
                            return;
                        }
                        return;
                    }
                    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        // The active network info, which can be null when no network is active, is
                        // sent as the obj of message 9 for the handler to read.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                        Handler handler2 = ((ConnectivityState) obj).handler;
                        handler2.sendMessage(handler2.obtainMessage(9, activeNetworkInfo));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((RouteDialog) obj).dismiss();
                    return;
                }
                return;
            case 4:
                ((FrameworkConnectivityMonitor) obj).getClass();
                // The check is queued on the monitor's shared executor rather than run on the
                // thread delivering the broadcast.
                FrameworkConnectivityMonitor.EXECUTOR.execute(new ConnectivityCheck((FrameworkConnectivityMonitor) obj, 2));
                return;
            case 5:
                ((SyncController) obj).sync();
                return;
            case 6:
                Executor executor = (Executor) obj;
                // A ReceiverTask holding this receiver and the context is handed to the executor's
                // delegate, so onReceive returns without doing that work itself.
                executor.delegate.execute(new ReceiverTask(8, this, context));
                return;
            case 7:
                ((EventSink) obj).post(intent);
                return;
            default:
                // Sticky broadcasts replayed at registration time are skipped, so only broadcasts
                // sent after registration reach the dispatcher.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                ServiceDispatcher serviceDispatcher = (ServiceDispatcher) obj;
                // The intent is parsed using the dispatcher's own audio attributes and settings
                // before the result is dispatched.
                serviceDispatcher.dispatch(IntentParser.parse(context, intent, (AudioAttributes) serviceDispatcher.audioAttributes, (SettingsHolder) serviceDispatcher.settings));
                return;
        }
    }

    /**
     * Connectivity-state variant: mode is set to 2, so broadcasts take the airplane-mode and
     * connectivity path.
     */
    public MultiActionReceiver(ConnectivityState connectivityState) {
        this.mode = 2;
        this.target = connectivityState;
    }
}
