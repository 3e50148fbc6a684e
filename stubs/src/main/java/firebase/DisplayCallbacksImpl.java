// Stand-in for Firebase in-app messaging's display callbacks for one message; it keeps nothing.
package firebase;

public final class DisplayCallbacksImpl {

    public DisplayCallbacksImpl(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object inAppMessage, Object triggeringEvent) {
    }
}
