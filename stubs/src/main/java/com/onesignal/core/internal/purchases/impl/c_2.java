// Stand-in for OneSignal's purchase tracker: its posted action runs the tracker.
package com.onesignal.core.internal.purchases.impl;

public abstract class c_2 implements Runnable {

    public static void a(c_2 tracker) {
        tracker.run();
    }
}
