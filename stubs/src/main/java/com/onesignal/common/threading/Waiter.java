// Stand-in for OneSignal's waiter, woken by the application service.
package com.onesignal.common.threading;

public interface Waiter {
    void wake();
}
