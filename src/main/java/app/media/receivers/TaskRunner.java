/*
 * Runs one session step chosen by kind. Kind 0 retries a pending apply on the TrackSession for its
 * window. Kinds 1 to 8, and any other value, schedule a player command on the session's
 * IndexSource together with a wrapped action. Each scheduled call passes Integer.MIN_VALUE as the
 * second argument and pairs one Player command constant with one action.
 */
package app.media.receivers;

import androidx.media3.common.Player;

import actions.CodedAction;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final TrackSession owner;
    public final WindowContext token;

    public TaskRunner(TrackSession owner, WindowContext token, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TrackSession session = this.owner;
                // A closed session is left alone, so its pending flag is neither checked nor
                // cleared.
                if (session.isClosed()) {
                    return;
                }
                // pending is cleared only when tryApply succeeds, so a failed attempt leaves it
                // set for a later run. A token for which shouldSkip is true returns before any
                // attempt is made.
                if (session.pending) {
                    if (TrackSession.shouldSkip(this.token)) {
                        return;
                    }
                    if (session.tryApply(this.token)) {
                        session.pending = false;
                    }
                }
                session.monitor.getClass();
                return;
            case 1:
                IndexSource indexSource = this.owner.source;
                Object obj = this.token;
                // Next, previous, forward and back each wrap a CodedAction with its own code, so
                // each case pairs one command with one code.
                indexSource.schedule((WindowContext) obj, Integer.MIN_VALUE, Player.COMMAND_SEEK_TO_NEXT, IndexSource.wrap(new CodedAction(24)));
                return;
            case 2:
                IndexSource indexSource2 = this.owner.source;
                Object obj2 = this.token;
                indexSource2.schedule((WindowContext) obj2, Integer.MIN_VALUE, Player.COMMAND_SEEK_TO_PREVIOUS, IndexSource.wrap(new CodedAction(20)));
                return;
            case 3:
                IndexSource indexSource3 = this.owner.source;
                Object obj3 = this.token;
                indexSource3.schedule((WindowContext) obj3, Integer.MIN_VALUE, Player.COMMAND_SEEK_FORWARD, IndexSource.wrap(new CodedAction(23)));
                return;
            case 4:
                IndexSource indexSource4 = this.owner.source;
                Object obj4 = this.token;
                indexSource4.schedule((WindowContext) obj4, Integer.MIN_VALUE, Player.COMMAND_SEEK_BACK, IndexSource.wrap(new CodedAction(18)));
                return;
            case 5:
                IndexSource indexSource5 = this.owner.source;
                Object obj5 = this.token;
                // Stop wraps a CommandSlot rather than a CodedAction.
                indexSource5.schedule((WindowContext) obj5, Integer.MIN_VALUE, Player.COMMAND_STOP, IndexSource.wrap(new CommandSlot(0)));
                return;
            case 6:
                IndexSource indexSource6 = this.owner.source;
                Object obj6 = this.token;
                indexSource6.schedule((WindowContext) obj6, Integer.MIN_VALUE, Player.COMMAND_PLAY_PAUSE, IndexSource.wrap(new CodedAction(15)));
                return;
            case 7:
                IndexSource indexSource7 = this.owner.source;
                Object obj7 = this.token;
                indexSource7.getClass();
                // Kinds 7 and 8 both wrap a SessionTask that holds the same source and window,
                // scheduled under the play-pause command.
                indexSource7.schedule((WindowContext) obj7, Integer.MIN_VALUE, Player.COMMAND_PLAY_PAUSE, IndexSource.wrap(new SessionTask(3, indexSource7, (WindowContext) obj7)));
                return;
            case 8:
                IndexSource indexSource8 = this.owner.source;
                Object obj8 = this.token;
                indexSource8.getClass();
                indexSource8.schedule((WindowContext) obj8, Integer.MIN_VALUE, Player.COMMAND_PLAY_PAUSE, IndexSource.wrap(new SessionTask(3, indexSource8, (WindowContext) obj8)));
                return;
            default:
                IndexSource indexSource9 = this.owner.source;
                Object obj9 = this.token;
                // Kind 6 and any kind outside 0 to 8 both wrap CodedAction 15 under the play-pause
                // command.
                indexSource9.schedule((WindowContext) obj9, Integer.MIN_VALUE, Player.COMMAND_PLAY_PAUSE, IndexSource.wrap(new CodedAction(15)));
                return;
        }
    }
}
