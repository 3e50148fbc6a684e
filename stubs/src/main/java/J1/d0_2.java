// Stand-in for media3's listener set: its handler, iteration-finished event and listeners.
package J1;

import java.util.concurrent.CopyOnWriteArraySet;

public final class d0_2 {
    public r0.v_2 d;
    public r0.l_2 e;
    public final CopyOnWriteArraySet<r0.m_2> f = new CopyOnWriteArraySet<>();
}
