// Stand-in for Firebase in-app messaging's display callbacks factory: the values each display callbacks is built from.
package firebase;

public final class DisplayCallbacksFactory {
    public Object a, b, c, d, e, f, g;
}
