// Stand-in for OneSignal's application service: its posted action wakes a waiter.
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.Waiter;

public final class ApplicationService {

    public static void wakeWaiter(Waiter waiter) {
        waiter.wake();
    }
}
