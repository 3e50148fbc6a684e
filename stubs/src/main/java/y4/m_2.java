// Stand-in for Firebase in-app messaging's display callbacks: the values they act on.
package y4;

public final class m_2 {
    public final Object a, b, c, d, e, f, g;

    public m_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
