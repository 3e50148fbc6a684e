// Stand-in for appcompat's AppCompatDelegate statics: live delegates, stored locales, sync done.
package i;

public abstract class p_2 {
    public static final v.f_2 y = new v.f_2();
    public static O.m_2 u;
    public static boolean x;
}
