// Stand-in for media3 session's host and the platform session controller it dispatches through.
package session;

import android.media.session.MediaController;

public final class ActionHost {
    public MediaController mediaSession;
}
