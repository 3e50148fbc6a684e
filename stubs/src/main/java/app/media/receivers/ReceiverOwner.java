// Stand-in for media3 session's media button receiver owner.
package app.media.receivers;

public final class ReceiverOwner {
    public Holder holder;

    public static final class Holder {
        public Object state;
    }
}
