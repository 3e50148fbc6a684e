// Stand-in for Firebase in-app messaging's display holder: callback template and listener.
package o4;

public final class p_2 {
    public y4.m_2 a;
    public F1.H_2 c;
}
