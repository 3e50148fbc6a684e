// Stand-in for OneSignal's application service: its posted action wakes a waiter.
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.c_2;

public final class a_2 {

    public static void b(c_2 waiter) {
        waiter.wake();
    }
}
