/*
 * Callback contract whose one method receives the window context to act on.
 */
package app.media.receivers;

public interface EventListener {
    void dispatch(WindowContext window);
}
