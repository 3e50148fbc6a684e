// Stand-in for Firebase in-app messaging's triggered message: the message and its triggering event.
package firebase;

public final class TriggeredInAppMessage {
    public Object inAppMessage;
    public Object triggeringEvent;
}
