// Stand-in for Firebase in-app messaging's registrar: its component factory hands back the registrar.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessagingRegistrar {

    public static Object providesFirebaseInAppMessaging(FirebaseInAppMessagingRegistrar registrar, app.dialog.ResetSettingsListener container) {
        return registrar;
    }
}
