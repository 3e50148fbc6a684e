// Stand-in for media3's listener holder: listener, event flags, pending and released marks.
package r0;

public final class m_2 {
    public Object a;
    public androidx.media3.common.FlagSet.Builder b;
    public boolean c;
    public boolean d;
}
