// Stand-in for Glide's posted connectivity check.
package com.bumptech.glide.manager;

public final class p_2 implements Runnable {
    public final q_2 monitor;

    public p_2(q_2 monitor, int kind) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.run();
    }
}
