// Stand-in for media3 session's result listener.
package app.media.receivers;

import handles.SessionHandle;

public interface ResultListener {
    void onResult(SessionHandle session);
}
