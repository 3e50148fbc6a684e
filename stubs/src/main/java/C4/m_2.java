// Stand-in for Firebase in-app messaging's message and its campaign id.
package C4;

public final class m_2 {
    public Object a;
    public Object b;
}
