// Stand-in for Firebase in-app messaging display's registrar: its component keeps the container it is built from.
package com.google.firebase.inappmessaging.display;

public final class FirebaseInAppMessagingDisplayRegistrar {
    public K4.v_2 container;

    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, K4.v_2 container) {
        registrar.container = container;
        return registrar;
    }
}
