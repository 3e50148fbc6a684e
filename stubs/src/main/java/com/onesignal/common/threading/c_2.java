// Stand-in for OneSignal's waiter, woken by the application service.
package com.onesignal.common.threading;

public interface c_2 {
    void wake();
}
