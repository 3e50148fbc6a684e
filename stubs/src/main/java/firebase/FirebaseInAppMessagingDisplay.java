// Stand-in for Firebase in-app messaging's display.
package firebase;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(Object inAppMessage, DisplayCallbacksImpl callbacks);
}
