/*
 * Handles Handler messages in one of two ways, chosen by kind. Kind 0 keeps the download
 * notification of a DownloadService in step with message codes 0, 1 and 2 for start, progress and
 * completion; each code edits remoteViews and reposts notification 1002 from the same builder. Any
 * other kind flushes pending iteration-finished events to the listeners of a ListenerSet.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet.IterationFinishedEvent;

import lantevik.streambox.R;
import lantevik.streambox.activity.DownloadService;
import media.ListenerHolder;
import media.ListenerSet;

// Handler callback; `kind` selects the target type and the behaviour.
public final class ServiceMessageCallback implements Handler.Callback {
    private final int kind;
    private final Object target;

    public ServiceMessageCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                DownloadService service0 = (DownloadService) this.target;
                switch (msg.what) {
                    // Codes other than 0, 1 and 2 change nothing.
                    case 0: // Started
                        if (!DownloadService.downloadItems.isEmpty()) {
                            service0.remoteViews.setTextViewText(
                                    R.id.progressStartResText,
                                    DownloadService.downloadItems.get(0).name
                            );
                            service0.remoteViews.setTextViewText(
                                    R.id.progressResText,
                                    service0.totalDownloads - (DownloadService.downloadQueue.size() - 1) +
                                            "/" + service0.totalDownloads + " " +
                                            service0.getString(R.string.downloadProgressText)
                            );

                            service0.notificationManager.notify(1002, service0.notificationBuilder.build());
                        }
                        break;
                    case 1: // Progress
                        // msg.obj must read as a whole number, or parseInt throws
                        // NumberFormatException. It is used as a percent against the bar's maximum
                        // of 100.
                        int percent = Integer.parseInt(msg.obj.toString());
                        if(!DownloadService.downloadItems.isEmpty()) {
                            DownloadService.downloadItems.get(0).progress = percent;
                            service0.remoteViews.setProgressBar(R.id.progressBar, 100, percent, false);
                            service0.notificationManager.notify(1002, service0.notificationBuilder.build());
                        }
                        break;
                    case 2: // Completed
                        try {
                            // Blocks the handler's thread for 500 ms before showing the finished
                            // state; an interrupt cuts the wait short and restores the interrupt
                            // flag.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        service0.remoteViews.setProgressBar(R.id.progressBar, 100, 100, false);
                        service0.remoteViews.setTextViewText(
                                R.id.progressResText,
                                service0.totalDownloads +
                                        "/" + service0.totalDownloads + " " +
                                        service0.getString(R.string.downloadFinishText)
                        );
                        service0.notificationManager.notify(1002, service0.notificationBuilder.build());
                        // Resetting the total lets the next batch count from zero.
                        service0.totalDownloads = 0;
                        break;
                }
                // Returning false lets the Handler run its own handleMessage for kind 0 as well.
                return false;
            default:
                ListenerSet listenerSet = (ListenerSet) this.target;
                // Each holder not released and needing the event gets a fresh flags builder, the
                // need cleared, and its listener passed with the old flags to the iteration-finished
                // event. The loop stops as soon as the handler has a what-1 message pending, and
                // later holders are not visited on this call.
                for (ListenerHolder holder : listenerSet.listeners) {
                    if (!holder.released && holder.needsIterationFinishedEvent) {
                        // The flags must be read before the builder is replaced, or they would come
                        // from the fresh builder.
                        FlagSet flags = holder.flagsBuilder.build();
                        holder.flagsBuilder = new FlagSet.Builder();
                        holder.needsIterationFinishedEvent = false;

                        Object obj = holder.listener;
                        IterationFinishedEvent finishedEvent = listenerSet.iterationFinishedEvent;
                        finishedEvent.invoke(obj, flags);
                    }
                    // This check runs after every holder, including those skipped above. A pending
                    // what-1 message leaves the remaining holders for a later pass.
                    if (listenerSet.handler.hasMessages(1)) {
                        break;
                    }
                }
                // Returning true marks the message as handled, so the Handler's own handleMessage
                // is not called.
                return true;
        }
    }
}
