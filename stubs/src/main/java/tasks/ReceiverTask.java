// Stand-in for a library's work after a broadcast; this build has none to do.
package tasks;

import android.content.Context;

import app.media.receivers.MultiActionReceiver;

public final class ReceiverTask implements Runnable {

    public ReceiverTask(int kind, MultiActionReceiver receiver, Context context) {
    }

    @Override
    public void run() {
    }
}
