// Stand-in for Glide's posted connectivity check.
package com.bumptech.glide.manager;

/**
 * Posted runnable that runs its monitor's check.
 */
public final class ConnectivityCheck implements Runnable {
    public final FrameworkConnectivityMonitor monitor;

    public ConnectivityCheck(FrameworkConnectivityMonitor monitor, int kind) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.run();
    }
}
