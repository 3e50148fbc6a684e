// Stand-in for Firebase in-app messaging's registrar: its component keeps the container it is built from.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessagingRegistrar {
    public K4.v_2 container;

    public static Object a(FirebaseInAppMessagingRegistrar registrar, K4.v_2 container) {
        registrar.container = container;
        return registrar;
    }
}
