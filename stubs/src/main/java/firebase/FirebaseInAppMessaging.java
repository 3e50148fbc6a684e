// Stand-in for Firebase in-app messaging: its display callbacks factory and its display.
package firebase;

public final class FirebaseInAppMessaging {
    public DisplayCallbacksFactory displayCallbacksFactory;
    public FirebaseInAppMessagingDisplay display;
}
