// Stand-in for Glide's posted connectivity check.
package com.bumptech.glide.manager;

public final class p_2 implements Runnable {
    public final q_2 monitor;
    public final int kind;

    public p_2(q_2 monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void run() {
        monitor.run();
    }
}
