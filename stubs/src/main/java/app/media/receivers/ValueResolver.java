// Stand-in for media3 session's value lookup.
package app.media.receivers;

public interface ValueResolver {
    Object resolve(TrackSession session, WindowContext window, int index);
}
