// Stand-in for Firebase in-app messaging display's registrar: its component factory hands back the registrar.
package com.google.firebase.inappmessaging.display;

public final class FirebaseInAppMessagingDisplayRegistrar {

    public static Object buildFirebaseInAppMessagingUI(FirebaseInAppMessagingDisplayRegistrar registrar, app.dialog.ResetSettingsListener container) {
        return registrar;
    }
}
