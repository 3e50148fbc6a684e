// Stand-in for Glide's framework connectivity monitor: its check runs on a background executor.
package com.bumptech.glide.manager;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class FrameworkConnectivityMonitor implements Runnable {
    public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;
}
