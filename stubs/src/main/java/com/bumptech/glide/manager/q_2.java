// Stand-in for Glide's connectivity monitor: its check runs on a background executor.
package com.bumptech.glide.manager;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class q_2 implements Runnable {
    public static final Executor y = AsyncTask.SERIAL_EXECUTOR;
}
